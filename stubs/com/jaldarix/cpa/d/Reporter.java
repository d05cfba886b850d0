// Stand-in for the ad SDK's reporter, which would tell the ad server: it logs the report.
package com.jaldarix.cpa.d;

import android.content.Context;
import android.util.Log;

import com.jaldarix.cpa.j.CpaUtils;

public class Reporter {
	public void report(Context context, int type) {
		Log.i(CpaUtils.TAG, "report " + type);
	}
}
