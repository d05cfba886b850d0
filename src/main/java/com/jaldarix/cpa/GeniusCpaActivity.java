package com.jaldarix.cpa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jaldarix.cpa.j.StringResolver;

public class GeniusCpaActivity extends Activity implements CpaComponent {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringResolver.init(this);
		CpaLifecycle.init(this, savedInstanceState);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && CpaLifecycle.handleKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	protected void onNewIntent(Intent intent) { 
		CpaLifecycle.handleNewIntent(this, intent);
	} 

}
