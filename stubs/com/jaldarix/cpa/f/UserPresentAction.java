// Stand-in for the ad SDK's user present action.
package com.jaldarix.cpa.f;

import android.content.Context;
import android.content.Intent;

public class UserPresentAction extends CpaAction {
	public UserPresentAction(Context context, Intent intent) {
		super("user present " + intent.getAction());
	}
}
