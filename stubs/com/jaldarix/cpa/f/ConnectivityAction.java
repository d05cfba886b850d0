// Stand-in for the ad SDK's connectivity action.
package com.jaldarix.cpa.f;

import android.content.Context;
import android.content.Intent;

public class ConnectivityAction extends CpaAction {
	public ConnectivityAction(Context context, Intent intent) {
		super("connectivity " + intent.getAction());
	}
}
