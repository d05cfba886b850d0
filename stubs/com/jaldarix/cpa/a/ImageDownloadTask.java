// Stand-in for the ad SDK's icon download listener: tells the list's handler that an icon is saved.
package com.jaldarix.cpa.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jaldarix.cpa.b.Offer;
import com.jaldarix.cpa.j.ResourceUtils;
import com.jaldarix.cpa.j.StringResolver;

public class ImageDownloadTask {
	private final Context context;
	private final Handler handler;

	public ImageDownloadTask(Context context, Offer offer, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void onDownloaded(DownloadRequest request) {
		Bundle data = new Bundle();
		data.putInt(ResourceUtils.getStringKey(context, 121), (Integer) request.tag);
		data.putString(StringResolver.resolve(118), request.path);
		Message msg = handler.obtainMessage();
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
