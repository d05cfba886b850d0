package com.jaldarix.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.jaldarix.aesop.BaseActivity;

/**
 * Timed exit: "operate" 1 sets the exit for "setTime" + "time", 0 turns it off.
 */
public class SleepService extends Service {
	/** The time of the exit in ms, or 0 while the timed exit is off. */
	public static long targetTime = 0L;
	private final Handler handler = new Handler();
	private final Runnable exit = new Runnable() {

		@Override
		public void run() {
			targetTime = 0L;
			PlayService.getInstance(getApplicationContext()).stop();
			for (Activity activity : BaseActivity.allActivity) {
				activity.finish();
			}
			stopSelf();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Dropping the pending exit first makes each command replace the earlier timer instead of
		// adding a second one.
		handler.removeCallbacks(exit);
		if (intent.getIntExtra("operate", 0) == 1) {
			targetTime = intent.getLongExtra("setTime", 0L) + intent.getLongExtra("time", 0L);
			// The delay is counted from now: setTime 1000 plus time 600000 with now 1500 gives
			// 599500 ms. A time already past fires at once.
			handler.postDelayed(exit, targetTime - System.currentTimeMillis());
		} else {
			targetTime = 0L;
			stopSelf();
		}
		return START_NOT_STICKY;
	}
}
