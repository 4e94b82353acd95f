/*
 * Builds the app's information dialog. onCreateDialog creates an AlertDialog with a fixed title, a
 * fixed message and one negative button, and the fragment shows and dismisses it.
 */
package com.seldanix.voicekey;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class MyDialogFragment extends DialogFragment {

	/**
	 * Fragments need a public no-argument constructor, so the system can recreate them after a
	 * configuration change.
	 */
	public MyDialogFragment() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		//创建AlertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			
		builder.setTitle("相关信息");
		builder.setMessage("感谢您使用音乐键盘。\n\n        使用时请不要过于频繁点击按键，可能会造成音频冲突导致短时间内没有音频响应，如长时间无声音请清除后台重新打开。\n        APP会调用您设备的UI，所以在不同ROM上使用，UI不同属正常现象。\n\n开发者联系方式:\n邮箱:developer@mail.example\nQQ联系请直接点击右侧“开发人员”自动跳转至聊天窗口。\n\n        对此APP有建议请与开发者联系，感谢您的支持！");
		// AlertDialog dismisses itself when any of its buttons is clicked, so this empty listener
		// is enough to close it.
		builder.setNegativeButton("明白", new DismissClickListener());
		return builder.create();
		
	}
	class DismissClickListener implements android.content.DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which) {
			//点击后不做额外处理
		}
	}
	class DismissClickListener2 implements android.content.DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which) {
			//点击后不做额外处理
		}
	}
	class DismissClickListener3 implements android.content.DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which) {
			//点击后不做额外处理
		}
	}
}
