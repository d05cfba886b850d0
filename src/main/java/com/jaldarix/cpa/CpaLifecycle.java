package com.jaldarix.cpa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jaldarix.cpa.j.CpaUtils;

public class CpaLifecycle {
	private static SliderController slider;
	
	public static void init(Activity activity,Bundle savedInstanceState) {
		 CpaManager.initialize(activity,GeniusCpa.class, CpaUtils.getAppId(activity), CpaUtils.getAppKey(activity));
		 slider = new SliderController(activity);
		 slider.start();
	}
	
	public static void handleNewIntent(Activity owner, Intent intent) {
		if (slider!=null){
		    slider.onNewIntent(intent);
		}
	}
	
	public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (slider!=null)
            return slider.onKeyDown(keyCode, event);
        return false;
    }
}
