// Stand-in for the ad SDK's file helper: where an offer's apk is kept.
package com.jaldarix.cpa.j;

import android.content.Context;
import android.os.Environment;

import com.jaldarix.cpa.b.OfferInfo;

import java.io.File;

public class FileUtils {
	public static File getFile(Context context, OfferInfo info) {
		return new File(Environment.getExternalStorageDirectory(), info.id + ".apk");
	}
}
