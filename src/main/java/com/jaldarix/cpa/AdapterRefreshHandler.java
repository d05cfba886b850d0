package com.jaldarix.cpa;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jaldarix.cpa.j.CpaUtils;
import com.jaldarix.cpa.j.ResourceUtils;
import com.jaldarix.cpa.j.StringResolver;

class AdapterRefreshHandler extends Handler {
	final CpaListAdapter adapter;
	
	AdapterRefreshHandler(CpaListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		int status = data.getInt(ResourceUtils.getStringKey(adapter.context, 121));
		String path = data.getString(StringResolver.resolve(118));
		if (path != null && CpaUtils.lookupFile(adapter.context, path, false) !=null){
			if(status == -1){
				adapter.notifyDataSetChanged();
			}
		}
	}
}
