/*
 * Tests StrartMain's buttons under Robolectric: every sound loads as 1000 ms media, and the create
 * listener keeps only the newest MediaPlayer in played. tap clicks a view and then runs the main
 * looper's pending work, so dialogs, fragment transactions and started intents are in place before
 * the assertions.
 */
package com.seldanix.voicekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StrartMainTest {

	private MediaPlayer played;
	private ActivityController<StrartMain> controller;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		// Overwritten on every creation, so assertOokPlays checks whichever player was made last.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played = player);
		controller = Robolectric.buildActivity(StrartMain.class).setup();
	}

	private void tap(int id) {
		controller.get().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertOokPlays() {
		// Builds the expected source with MainActivityTest.sound, so both tests share one URI
		// format.
		assertEquals(MainActivityTest.sound(R.raw.ook), shadowOf(played).getDataSource());
		assertEquals(State.STARTED, shadowOf(played).getState());
	}

	@Test
	public void playOpensTheKeyboard() {
		// The view with id back is the one expected to start MainActivity.
		tap(R.id.back);
		assertEquals(MainActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void devOpensTheDevelopersPageWithToastAndSound() {
		tap(R.id.cai_danButton2);
		Intent page = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// Compared as one exact string, so any change to the address or its query fails.
		assertEquals("http://wpa.qq.com/msgrd?v=3&uin=10001&site=site.example&menu=yes", page.getDataString());
		assertEquals("稍等，正在跳转至开发者QQ聊天窗口\n请选择任意浏览器跳转。", ShadowToast.getTextOfLatestToast());
		assertOokPlays();
	}

	@Test
	public void xsShowsTheInfoDialogUntilItsButtonIsTapped() {
		tap(R.id.yyButton2);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ShadowAlertDialog info = shadowOf(dialog);
		assertTrue(dialog.isShowing());
		assertEquals("相关信息", info.getTitle());
		assertTrue(info.getMessage().toString().startsWith("感谢您使用音乐键盘。"));
		assertOokPlays();

		// The negative button carries the label; clicking it and idling must dismiss the dialog.
		Button understood = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("明白", understood.getText());
		understood.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void infoDialogStillShowsAfterTheScreenIsRecreated() {
		tap(R.id.yyButton2);
		// recreate destroys and rebuilds the activity. The dialog survives only if the fragment
		// manager restores it under the tag mydialog; otherwise the lookup returns null and
		// getDialog throws NullPointerException.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment info =
				(DialogFragment) controller.get().getFragmentManager().findFragmentByTag("mydialog");
		assertTrue(info.getDialog().isShowing());
	}
}
