// Stand-in for the ad SDK's offer actions, which would ask the ad server: each logs what it was asked.
package com.jaldarix.cpa.j;

import android.content.Context;
import android.util.Log;

import com.jaldarix.cpa.b.OfferInfo;

public class DownloadActions {
	public static void startDownload(Context context, OfferInfo info) {
		Log.i(CpaUtils.TAG, "download " + info.id);
	}

	public static void startInstall(Context context, OfferInfo info) {
		Log.i(CpaUtils.TAG, "install " + info.id);
	}

	public static void startOpen(Context context, OfferInfo info) {
		Log.i(CpaUtils.TAG, "open " + info.id);
	}
}
