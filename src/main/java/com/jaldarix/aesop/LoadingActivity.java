package com.jaldarix.aesop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jaldarix.aesop.lib.R;

/**
 * Splash screen: opens the list of specials after two seconds.
 */
public class LoadingActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// finish() after starting the list keeps the splash out of the back stack, so Back from
		// the list leaves the app.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(LoadingActivity.this, MainActivity.class));
				finish();
			}
		}, 2000);
	}
}
