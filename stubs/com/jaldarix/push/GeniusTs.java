// Stand-in for the ad SDK's push service, which would talk to the ad server: it logs what it is asked.
package com.jaldarix.push;

import android.content.Context;
import android.util.Log;

public class GeniusTs {
	private static GeniusTs instance;
	private final String appId;
	private final String channelId;

	private GeniusTs(String appId, String channelId) {
		this.appId = appId;
		this.channelId = channelId;
	}

	public static synchronized GeniusTs MGeniusTs(Context context, String appId, String channelId) {
		if (instance == null) {
			instance = new GeniusTs(appId, channelId);
		}
		return instance;
	}

	public void show() {
		Log.i("GeniusTs", "show " + appId + " " + channelId);
	}
}
