package com.jaldarix.aesop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldarix.adapter.SpecialAdapter;
import com.jaldarix.aesop.lib.R;
import com.jaldarix.bean.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	@Test
	public void launcherHandsAdIdAndOpensListAfterSplash() {
		FActivity splash = Robolectric.buildActivity(FActivity.class).setup().get();
		// The launcher's first GeniusTs entry must carry the app id, and its second GeniusCpa
		// entry is the slider with color 2.
		assertTrue(ShadowLog.getLogsForTag("GeniusTs").get(0).msg.contains("ad-app-id"));
		assertEquals("showSlider 2", ShadowLog.getLogsForTag("GeniusCpa").get(1).msg);
		// Nothing has started at 1900 ms. By 2100 ms the 2000 ms post has fired.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void specialShowsItsFablesWhichOpenThePlayerAndBackReturns() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView lv = main.findViewById(R.id.lv);
		// Row 1 is the second special in specials.json.
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("做人的道理", text(row, R.id.spname));
		assertEquals("诚实、勤劳与谦虚", text(row, R.id.spremark));

		// Tapping position 0 opens the first special, which holds three fables.
		lv.performItemClick(null, 0, 0);
		assertEquals(3, lv.getAdapter().getCount());
		assertEquals("狮子和老鼠", text(lv.getAdapter().getView(1, null, lv), R.id.item_name));
		// The tapped position becomes the intent's position, and data holds all three fables.
		lv.performItemClick(null, 1, 1);
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
		ArrayList<Item> data = (ArrayList<Item>) play.getSerializableExtra("data");
		assertEquals(3, data.size());
		assertEquals("audio/lion_mouse.mp3", data.get(1).getUrl());
		assertEquals(1, play.getIntExtra("position", -1));

		// The first Back only swaps the adapter back. The second finishes the screen.
		main.onBackPressed();
		assertTrue(lv.getAdapter() instanceof SpecialAdapter);
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
