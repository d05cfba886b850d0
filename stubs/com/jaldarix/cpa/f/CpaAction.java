// Stand-in for the ad SDK's broadcast actions, which would ask the ad server: each logs what it got.
package com.jaldarix.cpa.f;

import android.util.Log;

import com.jaldarix.cpa.j.CpaUtils;

public abstract class CpaAction {
	private final String what;

	CpaAction(String what) {
		this.what = what;
	}

	public void execute() {
		Log.i(CpaUtils.TAG, what);
	}
}
