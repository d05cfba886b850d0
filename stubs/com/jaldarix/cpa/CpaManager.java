// Stand-in for the ad SDK's manager. There is no ad server here: what it would be asked to show is
// logged. The app id and key are kept in preferences, where a later process reads them back.
package com.jaldarix.cpa;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.jaldarix.cpa.j.CpaUtils;

public class CpaManager {
	private static CpaManager instance;

	public static synchronized CpaManager initialize(Context context, Class<?> owner, String appId, String appKey) {
		CpaUtils.prefs(context).edit().putString("appId", appId).putString("appKey", appKey).apply();
		if (instance == null) {
			instance = new CpaManager();
		}
		return instance;
	}

	public void show(int fragment, int color, Object object, int position) {
		Log.i(CpaUtils.TAG, "show " + fragment + " " + color + " " + position);
	}

	public void showSlider(int color) {
		Log.i(CpaUtils.TAG, "showSlider " + color);
	}

	public void hideSlider() {
		Log.i(CpaUtils.TAG, "hideSlider");
	}

	public void exit(Activity activity) {
		activity.finish();
	}
}
