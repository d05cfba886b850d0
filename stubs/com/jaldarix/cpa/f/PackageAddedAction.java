// Stand-in for the ad SDK's package-added action.
package com.jaldarix.cpa.f;

import android.content.Context;

public class PackageAddedAction extends CpaAction {
	public PackageAddedAction(Context context, String packageName) {
		super("package added " + packageName);
	}
}
