/*
 * Tests MainActivity's keys under Robolectric by recording every MediaPlayer the activity creates
 * and checking each player's data source and state after raw touch events. setUp must install the
 * media info provider and the create listener before building the activity, or players made during
 * setup are missed.
 */
package com.seldanix.voicekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Each key's id with the sound it plays. */
	private static final int[][] KEYS = {
			{R.id.white1, R.raw.white1}, {R.id.white2, R.raw.white2}, {R.id.white3, R.raw.white3},
			{R.id.white4, R.raw.white4}, {R.id.white5, R.raw.white5}, {R.id.white6, R.raw.white6},
			{R.id.white7, R.raw.white7}, {R.id.kaca, R.raw.kaca}, {R.id.deni, R.raw.deni},
			{R.id.dinger, R.raw.dingne}, {R.id.don, R.raw.don}, {R.id.bogo, R.raw.bongo},
			{R.id.cobl, R.raw.cowbell}, {R.id.fus, R.raw.fus}, {R.id.fuso, R.raw.fuso},
			{R.id.sare, R.raw.sare}, {R.id.snre, R.raw.snare}, {R.id.tom, R.raw.tom},
			{R.id.aaa, R.raw.aaa}, {R.id.aab, R.raw.aab}, {R.id.aac, R.raw.aac},
			{R.id.bba, R.raw.bba}, {R.id.bbb, R.raw.bbb}};

	private final List<MediaPlayer> players = new ArrayList<>();
	private DataSource unprepared;
	private ActivityController<MainActivity> controller;

	/**
	 * Expected data source is an android.resource URI of the package and the numeric resource id,
	 * so equality depends on that exact string; StrartMainTest reuses it.
	 */
	static DataSource sound(int resId) {
		return DataSource.toDataSource("android.resource://com.seldanix.voicekey/" + resId);
	}

	@Before
	public void setUp() {
		// A null MediaInfo marks only the source stored in unprepared as unknown media, so loading
		// it fails; every other source gets a 1000 ms duration and zero preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> source.equals(unprepared) ? null : new MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
	}

	private void touch(int id, int action) {
		// Down and event times are 0, the point is (1, 1) and there is no meta state.
		controller.get().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	/**
	 * Throws IndexOutOfBoundsException if no player has been created yet.
	 */
	private MediaPlayer latest() {
		return players.get(players.size() - 1);
	}

	@Test
	public void eachKeyPlaysItsOwnSoundAfterReleasingThePlayerBefore() {
		for (int[] key : KEYS) {
			// On the first pass this needs a player already made while the activity was set up;
			// later passes get the previous key's player.
			MediaPlayer before = latest();
			touch(key[0], MotionEvent.ACTION_DOWN);
			assertEquals(State.END, shadowOf(before).getState());
			assertEquals(sound(key[1]), shadowOf(latest()).getDataSource());
			assertEquals(State.STARTED, shadowOf(latest()).getState());
		}
	}

	@Test
	public void moveAndLiftPlayNothing() {
		touch(R.id.white1, MotionEvent.ACTION_DOWN);
		int created = players.size();
		touch(R.id.white1, MotionEvent.ACTION_MOVE);
		touch(R.id.white1, MotionEvent.ACTION_UP);
		assertEquals(created, players.size());
		assertEquals(State.STARTED, shadowOf(latest()).getState());
	}

	@Test
	public void aSoundThatCannotBePreparedShowsTheErrorToast() {
		// Set before the press because the provider reads the field at the moment the activity
		// loads the sound.
		unprepared = sound(R.raw.tom);
		touch(R.id.tom, MotionEvent.ACTION_DOWN);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("错误"));
	}

	@Test
	public void backOpensTheStartScreen() {
		controller.get().findViewById(R.id.ibtn).performClick();
		assertEquals(StrartMain.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingTheKeyboardReleasesThePlayer() {
		touch(R.id.white1, MotionEvent.ACTION_DOWN);
		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(latest()).getState());
	}
}
