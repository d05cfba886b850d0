package com.jaldarix.aesop;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Every activity created through this base class is recorded in allActivity until it is destroyed,
 * so other code can reach them all.
 */
public class BaseActivity extends Activity {
	
	public static ArrayList<Activity> allActivity = new ArrayList<Activity>();  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		allActivity.add(this);
	}

	@Override
	protected void onDestroy() {
		allActivity.remove(this);
		super.onDestroy();
	}

}
