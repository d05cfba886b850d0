package com.jaldarix.aesop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.jaldarix.aesop.lib.R;
import com.jaldarix.service.PlayService;
import com.jaldarix.service.SleepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private SettingActivity activity;

	@Before
	public void setUp() {
		// targetTime is static and outlives each test, so a countdown from the previous test would
		// show.
		SleepService.targetTime = 0L;
		activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private ServiceController<SleepService> choose(int which) {
		activity.findViewById(R.id.out_btn).performClick();
		// Index 1 gives 600000 ms. Index 0 ends between four and five minutes, as the exit test
		// shows.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		idle(Duration.ZERO);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The started intent is run through a service built here. The service is not run from the
		// intent by itself.
		return Robolectric.buildService(SleepService.class, intent).create().startCommand(0, 1);
	}

	private static void idle(Duration time) {
		shadowOf(getMainLooper()).idleFor(time);
	}

	@Test
	public void tenMinutesShowTheCountdownAndTappingAgainTurnsItOff() {
		ServiceController<SleepService> sleep = choose(1);
		Intent started = sleep.getIntent();
		assertEquals(1, started.getIntExtra("operate", -1));
		assertEquals(600000L, started.getLongExtra("time", 0L));
		assertEquals(started.getLongExtra("setTime", 0L) + 600000L, SleepService.targetTime);
		TextView time = activity.findViewById(R.id.time_tv);
		// Either 10:00 or 09:5x, depending on how many ms passed since setTime.
		assertTrue(time.getText().toString().matches("程序将在 (10分00|09分5\\d)秒 后退出"));
		idle(Duration.ofSeconds(1));
		assertTrue(time.getText().toString().matches("程序将在 09分5\\d秒 后退出"));

		activity.findViewById(R.id.out_btn).performClick();
		Intent off = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(0, off.getIntExtra("operate", -1));
		// The off command goes to the same service, so it must cancel the pending exit. The
		// 11-minute idle checks this.
		sleep.withIntent(off).startCommand(0, 2);
		assertEquals(0L, SleepService.targetTime);
		assertEquals("定时退出已关闭", time.getText().toString());
		idle(Duration.ofMinutes(11));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void atTheTimeTheScreensCloseAndPlaybackStops() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		PlayService player = PlayService.getInstance(activity);
		// A 600000 ms track would still be playing at five minutes without the timer.
		player.start("http://media.example/bit001/a.mp3");
		choose(0);
		idle(Duration.ofMinutes(4));
		assertTrue(player.isPlaying());
		assertFalse(activity.isFinishing());
		idle(Duration.ofMinutes(1));
		assertFalse(player.isPlaying());
		assertTrue(activity.isFinishing());
		assertEquals(0L, SleepService.targetTime);
	}

	@Test
	public void cleanShowsTheProgressDialogForTwoSeconds() throws InterruptedException {
		activity.findViewById(R.id.clean_btn).performClick();
		long start = System.nanoTime();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		// Waits in real time, in 50 ms steps, running posted looper work each time. Gives up after
		// 10 s.
		while (dialog.isShowing() && System.nanoTime() - start < 10_000_000_000L) {
			Thread.sleep(50);
			idle(Duration.ZERO);
		}
		assertFalse(dialog.isShowing());
		assertTrue(System.nanoTime() - start >= 2_000_000_000L);
	}
}
