/*
 * Start screen whose public View handlers are reached from the layout. play() opens MainActivity.
 * dev() opens a web address through ACTION_VIEW, and xs() shows MyDialogFragment. dev() and xs()
 * also play a short sound on a fresh MediaPlayer that releases itself when the sound ends.
 */
package com.seldanix.voicekey;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class StrartMain extends Activity {

	// 创建按键监听（去掉标题栏全屏）
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must come before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//找到布局文件夹的文件
		setContentView(R.layout.strartmain);

	}

		//播放事件
		public void play(View v) {
			// Uses an explicit intent, and this screen stays on the back stack under MainActivity.
			Intent intent = new Intent();
			// 跳转到MainActivity
			intent.setClass(StrartMain.this, MainActivity.class);
			startActivity(intent);
		}


		
		public void dev(View v) {
			Uri uri = Uri.parse("http://wpa.qq.com/msgrd?v=3&uin=10001&site=site.example&menu=yes");
			Intent devintent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(devintent);
			Toast.makeText(StrartMain.this, "稍等，正在跳转至开发者QQ聊天窗口\n请选择任意浏览器跳转。", Toast.LENGTH_SHORT).show();
			// A new player is created on each tap; it releases itself when the sound ends.
			MediaPlayer mp = MediaPlayer.create(StrartMain.this, R.raw.ook);
			mp.setOnCompletionListener(new ReleaseOnCompletionListener());
			mp.start();
		}



		public void xs(View v) {

			DialogFragment newFragment = new MyDialogFragment();//实例化MyDialogFragment
			// Each tap shows a new dialog instance under the tag "mydialog".
			newFragment.show(getFragmentManager(), "mydialog");
			MediaPlayer mp= MediaPlayer.create(StrartMain.this, R.raw.ook);
			mp.setOnCompletionListener(new ReleaseOnCompletionListener());
			mp.start();
		}

		// 播放完成时释放播放器
		class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Releases the player that finished, so players from several taps each free
				// themselves.
				mp.release();
			}
		}

		// 等待3秒的任务
		class SplashDelayRunnable implements Runnable {
			@Override
			public void run() {
				try {
					// Blocks the thread that runs it for 3000 ms and does nothing afterward. An
					// interrupt ends the wait early and only prints the stack trace.
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
}
