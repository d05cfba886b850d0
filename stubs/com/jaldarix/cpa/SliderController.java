// Stand-in for the ad SDK's offer slider: a list of the offers that the ad server gave, none here.
package com.jaldarix.cpa;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.jaldarix.cpa.b.Offer;

import java.util.ArrayList;

public class SliderController {
	private final Activity activity;

	public SliderController(Activity activity) {
		this.activity = activity;
	}

	public void start() {
		ListView list = new ListView(activity);
		list.setAdapter(new CpaListAdapter(activity, new ArrayList<Offer>()));
		activity.setContentView(list);
	}

	public void onNewIntent(Intent intent) {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
