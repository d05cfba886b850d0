package com.jaldarix.cpa;

import android.app.Activity;
import android.content.Context;

public class GeniusCpa {
	private CpaManager manager;
	private static GeniusCpa instance = null;
	
	private GeniusCpa(Context context, String appId, String appKey) {
		manager = CpaManager.initialize(context, GeniusCpa.class, appId,appKey);
	}
	public static synchronized GeniusCpa MGeniusCpa(Context context, String appId, String appKey) {
		if(instance == null) {
			instance = new GeniusCpa(context,appId,appKey);
		}
		return instance;
	}
	
	public void show(int fragment,int color,Object object,int position) {
		manager.show(fragment,color,object, position);
	}
	
	public void showSlider(int color) {
		manager.showSlider(color);
	}
	
	public void hideSlider() {
		manager.hideSlider();
	}
	
	public void exit(Activity activity){
		manager.exit(activity);
	}

}
