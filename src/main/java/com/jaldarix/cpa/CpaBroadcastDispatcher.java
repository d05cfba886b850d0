package com.jaldarix.cpa;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jaldarix.cpa.f.ConnectivityAction;
import com.jaldarix.cpa.f.CpaAction;
import com.jaldarix.cpa.f.PackageAddedAction;
import com.jaldarix.cpa.f.UserPresentAction;
import com.jaldarix.cpa.j.CpaUtils;
import com.jaldarix.cpa.j.StringResolver;

public class CpaBroadcastDispatcher {
	private static Context mContext;
	
	public static void dispatch(Context context, Intent intent) {
		mContext = context;
		StringResolver.init(mContext);
		CpaManager manager = CpaManager.initialize(mContext,GeniusCpa.class, CpaUtils.getAppId(mContext), CpaUtils.getAppKey(mContext));
		 
		 if (manager==null)
		        return;
		 String action = intent.getAction();
		 CpaAction cpaAction = null;
		 
		 if(Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			 String packagePre = intent.getData().toString(); 
			 String packageName = packagePre.substring( 
					 StringResolver.resolve(34).length(),packagePre.length());
			 cpaAction = new PackageAddedAction(mContext,packageName);
		 }else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			 cpaAction = new ConnectivityAction(mContext,intent);
		 }else if(Intent.ACTION_USER_PRESENT.equals(action)) {
			 cpaAction = new UserPresentAction(mContext,intent);
		 }
		cpaAction.execute();
	}
}
