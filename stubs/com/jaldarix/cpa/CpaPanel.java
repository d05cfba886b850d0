// Stand-in for the ad SDK's offer panel: the members that its click listener and tasks use. The
// listener is handed in by whoever shows the panel; a download would go to the ad server and is logged.
package com.jaldarix.cpa;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jaldarix.cpa.b.Offer;
import com.jaldarix.cpa.b.OfferInfo;
import com.jaldarix.cpa.j.CpaUtils;

import java.util.List;

public class CpaPanel extends Dialog {
	public interface Listener {
		void onItemsLoaded(List<Offer> offers);

		void showMessage(String message);
	}

	final Context context;
	final OfferInfo info;
	final Listener listener;
	final StringBuilder idBuilder = new StringBuilder();

	public CpaPanel(Context context, OfferInfo info, Listener listener) {
		super(context);
		this.context = context;
		this.info = info;
		this.listener = listener;
	}

	Intent buildIntent(String message) {
		return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
	}

	void download(String ids) {
		Log.i(CpaUtils.TAG, "download " + ids);
	}
}
