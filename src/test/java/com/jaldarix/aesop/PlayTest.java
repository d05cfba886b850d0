package com.jaldarix.aesop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldarix.aesop.lib.R;
import com.jaldarix.bean.Item;
import com.jaldarix.service.PlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * The player is expected to load this prefix followed by the item's url.
	 */
	private static final String PREFIX = "http://media.example/bit001/";
	private PlayService service;

	@Before
	public void setUp() {
		// Every source reports a 60000 ms duration and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Only this source throws on setDataSource.
		ShadowMediaPlayer.addException(DataSource.toDataSource(PREFIX + "missing.mp3"), new IOException());
		service = PlayService.getInstance(RuntimeEnvironment.getApplication());
		// PlayService is a static single instance that outlives each test, so the previous test's
		// track is dropped here.
		service.stop();
	}

	private static ActivityController<PlayActivity> open(int position, String... urls) {
		ArrayList<Item> items = new ArrayList<Item>();
		for (String url : urls) {
			items.add(new Item("name of " + url, url));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
				.putExtra("data", items).putExtra("position", position);
		ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
		// idle(0) runs posted work such as onPrepared, so playback has begun when open returns.
		idle(0);
		return controller;
	}

	private static void idle(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void click(PlayActivity activity, int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	@Test
	public void opensOnTheTappedItemAndPausesAndResumesWhereItStopped() {
		PlayActivity activity = open(1, "a.mp3", "b.mp3", "c.mp3").get();
		assertEquals("name of b.mp3", ((TextView) activity.findViewById(R.id.play_title)).getText().toString());
		assertEquals(PREFIX + "b.mp3", service.getUrl());
		assertTrue(service.isPlaying());

		idle(3000);
		click(activity, R.id.pause_btn);
		assertFalse(service.isPlaying());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.play_btn).getVisibility());
		int stoppedAt = service.getCurrentPosition();
		// The 3000 ms idle advanced the playback clock while it was playing.
		assertTrue(stoppedAt >= 3000);
		idle(2000);
		click(activity, R.id.play_btn);
		assertTrue(service.isPlaying());
		// The 2000 ms spent paused did not move the position. 100 ms is allowed as slack.
		assertTrue(service.getCurrentPosition() - stoppedAt < 100);
	}

	@Test
	public void nextAndPreviousWrapAround() {
		PlayActivity activity = open(2, "a.mp3", "b.mp3", "c.mp3").get();
		idle(300);
		// From the last of three tracks, next wraps to the first.
		click(activity, R.id.next_btn);
		assertEquals(PREFIX + "a.mp3", service.getUrl());
		assertEquals("name of a.mp3", ((TextView) activity.findViewById(R.id.play_title)).getText().toString());
		// One progress loop, ticking from the new track's start: the first track's loop is gone.
		SeekBar bar = activity.findViewById(R.id.play_seekbar);
		// Progress 0 at 850 ms and at least 1000 at 1050 ms places the first update about one
		// second after the switch.
		idle(850);
		assertEquals(0, bar.getProgress());
		idle(200);
		assertTrue(bar.getProgress() >= 1000);
		click(activity, R.id.pre_btn);
		assertEquals(PREFIX + "c.mp3", service.getUrl());
		assertTrue(service.isPlaying());
	}

	@Test
	public void movesOnByItselfOnlyNearTheTrackEnd() {
		open(0, "a.mp3", "b.mp3");
		// At 58 s of a 60 s track it is still on a.mp3. By 59 s it has moved on to b.mp3.
		idle(58000);
		assertEquals(PREFIX + "a.mp3", service.getUrl());
		idle(1000);
		assertEquals(PREFIX + "b.mp3", service.getUrl());
	}

	@Test
	public void reopenedOnThePlayingTrackGoesOnAndAClosedScreenNoLongerSteers() {
		ActivityController<PlayActivity> first = open(0, "a.mp3", "b.mp3");
		idle(5500);
		click(first.get(), R.id.backlist_btn);
		assertTrue(first.get().isFinishing());
		// Once destroyed, the screen must leave allActivity and stop reacting to the track.
		first.pause().stop().destroy();
		assertFalse(BaseActivity.allActivity.contains(first.get()));

		// a.mp3 is still position 0, so start resumes rather than reloads, and its end leads to
		// d.mp3, not the closed screen's b.mp3.
		open(0, "a.mp3", "d.mp3");
		assertTrue(service.isPlaying());
		assertTrue(service.getCurrentPosition() >= 5500);
		idle(55000);
		assertEquals(PREFIX + "d.mp3", service.getUrl());
	}

	@Test
	public void aTrackThatCantBeOpenedLeavesItStopped() {
		// A load that throws leaves nothing playing and no url, yet next still works.
		PlayActivity activity = open(0, "missing.mp3", "b.mp3").get();
		assertFalse(service.isPlaying());
		assertNull(service.getUrl());
		click(activity, R.id.next_btn);
		assertTrue(service.isPlaying());
	}

	@Test
	public void setButtonOpensSettings() {
		PlayActivity activity = open(0, "a.mp3").get();
		click(activity, R.id.setBtn);
		assertEquals(SettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
