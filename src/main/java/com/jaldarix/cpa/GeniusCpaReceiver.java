package com.jaldarix.cpa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeniusCpaReceiver extends BroadcastReceiver implements CpaComponent {
	@Override
    public void onReceive(Context context, Intent intent) {
    	CpaBroadcastDispatcher.dispatch(context, intent);
    }
}
