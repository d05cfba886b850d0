package com.jaldarix.aesop;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start, run with `mvn -B test -Dtest=AppStart`: it does the device's part (the launch,
 * the passing of time, each activity that the app asks for) and prints what each screen shows. It
 * asserts nothing and is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		// Builds the launch screen the way the device would start it.
		Activity screen = Robolectric.buildActivity(FActivity.class).setup().get();
		show(screen);
		// Two seconds lets the splash's 2000 ms post run, so it asks for the list.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next;
		// Activities are built in the order they were asked for. One built here may ask for more,
		// and the loop ends when none remain.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			show(Robolectric.buildActivity(type, next).setup().get());
		}
	}

	private static void show(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			// Rows come from the adapter, not from child views, so rows that are not laid out
			// still print.
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "row " + i + ":");
				print(list.getAdapter().getView(i, null, list), indent + "  ");
			}
		} else if (view instanceof TextView) {
			// Buttons are TextViews too, so they print their label here and are never walked as
			// groups.
			System.out.println(indent + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
