/*
 * open builds and sets up each activity named by an intent's component. After the first, the main
 * looper advances 3150 ms, the point at which WelcomeTest shows the splash starting the next
 * screen. Started intents are then followed one by one, and the last opened activity's buttons are
 * printed depth-first.
 */
package com.seldanix.voicekey;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as Android would, from the manifest's launcher activity, and prints
 * the screen showing once the splash is over. Not a test: README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.seldanix.voicekey");
		Activity showing = open(intent);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3150));
		// Later screens are opened without idling the looper, so only the starts they make during
		// setup are followed.
		while ((intent = shadowOf(showing).getNextStartedActivity()) != null) {
			showing = open(intent);
		}
		System.out.println("Showing: " + showing.getClass().getName());
		printButtons(showing.getWindow().getDecorView());
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// Throws ClassNotFoundException for an unknown class name and ClassCastException if the
		// class is not an Activity.
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printButtons(group.getChildAt(i));
			}
		}
	}
}
