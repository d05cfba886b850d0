// Stand-in for the ad SDK's utilities: the app id and key kept in preferences, icon and apk paths,
// and the intents that open or install an offer. Clicks that the SDK would report to its server are
// logged.
package com.jaldarix.cpa.j;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.jaldarix.cpa.b.Offer;
import com.jaldarix.cpa.b.OfferInfo;

import java.io.File;

public class CpaUtils {
	public static final String TAG = "GeniusCpa";

	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("genius_cpa", Context.MODE_PRIVATE);
	}

	public static String getAppId(Context context) {
		return prefs(context).getString("appId", null);
	}

	public static String getAppKey(Context context) {
		return prefs(context).getString("appKey", null);
	}

	public static String fileName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	public static String buildPath(Context context, String fileName, String category) {
		return Environment.getExternalStorageDirectory() + "/" + StringResolver.resolve(6)
				+ category + "/" + fileName;
	}

	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static File lookupFile(Context context, String path, boolean option) {
		File file = new File(path);
		return file.exists() ? file : null;
	}

	public static Offer toOffer(OfferInfo info) {
		Offer offer = new Offer();
		offer.id = info.id;
		offer.title = info.title;
		offer.remark = info.remark;
		offer.url = info.url;
		offer.category = info.category;
		return offer;
	}

	public static void launchApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	public static void install(Context context, String path, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void recordClick(Context context, OfferInfo info) {
		Log.i(TAG, "click " + info.id);
	}
}
