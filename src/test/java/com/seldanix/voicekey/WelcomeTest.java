/*
 * Checks that the welcome splash starts StrartMain and finishes exactly when the main looper
 * reaches 3150 ms, not a millisecond before.
 */
package com.seldanix.voicekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void splashOpensStartScreenAfterItsDelayAndFinishes() {
		// Only created, not resumed, so the test relies on the delayed start being scheduled from
		// onCreate.
		welcome splash = Robolectric.buildActivity(welcome.class).create().get();
		// the splash shows the keyboard layout: its 返回 must not crash the splash
		splash.findViewById(R.id.ibtn).performClick();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3149));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// 3149 plus 1 reaches the 3150 ms delay, so the start runs now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(StrartMain.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
