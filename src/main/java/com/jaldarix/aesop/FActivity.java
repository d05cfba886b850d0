/*
 * Startup screen built on LoadingActivity. After the base setup it shows a GeniusTs instance, then
 * builds a GeniusCpa instance and calls its show and showSlider methods, both using ADUtils.APP_ID
 * and a channel string.
 */
package com.jaldarix.aesop;

import android.os.Bundle;

import com.jaldarix.cpa.GeniusCpa;
import com.jaldarix.push.GeniusTs;
import com.jaldarix.utils.ADUtils;

/**
 * @Description:启动页
 */
public class FActivity extends LoadingActivity {
	private GeniusCpa mgr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GeniusTs.MGeniusTs(FActivity.this, ADUtils.APP_ID, "channelId").show();
		mgr = GeniusCpa
				.MGeniusCpa(FActivity.this, ADUtils.APP_ID, "ch");
		mgr.show(-1, -1, null, 1);
		mgr.showSlider(2);
	}
}
