package com.jaldarix.cpa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaldarix.cpa.a.DownloadRequest;
import com.jaldarix.cpa.a.ImageDownloadTask;
import com.jaldarix.cpa.b.Offer;
import com.jaldarix.cpa.j.CpaUtils;
import com.jaldarix.cpa.j.ImageUtils;
import com.jaldarix.cpa.j.ResourceUtils;
import com.jaldarix.cpa.j.StringResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CpaListAdapter extends  BaseAdapter implements
		View.OnClickListener {
	private List items = new ArrayList();
	Context context;
	private Handler handler;
	private OnItemSelectedListener clickListener = null;
	private ImageDownloadTask downloadListener;

	public CpaListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		handler = new AdapterRefreshHandler(this);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener clickListener) {
		this.clickListener = clickListener;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Offer offer = (Offer) items.get(position);
		Drawable temp = ResourceUtils.getDrawable(context,15);
		CpaListItemView view = (CpaListItemView) convertView;
		if (view == null) {
			view = new CpaListItemView(this, context);
		}

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			StringBuffer saveFilePath = new StringBuffer();
			saveFilePath.append(Environment.getExternalStorageDirectory())
					.append("/").append(StringResolver.resolve(6))
					.append(offer.category).append("/")
					.append(CpaUtils.fileName(offer.url));
			File iconFile = new File(saveFilePath.toString());
			if (iconFile.exists()) {
				temp = ImageUtils.decodeDrawable(context, saveFilePath.toString());
			}else{
				downloadListener = new ImageDownloadTask(context,offer,handler);
				String path = CpaUtils.buildPath(context,
						CpaUtils.fileName(offer.url), offer.category);
				DownloadRequest icon = new DownloadRequest(offer.url, path, 0);
				icon.setTag(Integer.valueOf(-1));
				DownloadManager.enqueue(context, icon, downloadListener);
			}
		}
		view.icon.setImageDrawable(temp);
		view.titleView.setText(offer.title);
		view.remarkView.setText(offer.remark);
		if ((position % 2) != 0) {
			view.markAlternate();
		}
		view.setTag(Integer.valueOf(position));
		view.setOnClickListener(this);

		return view;
	}

	public void onClick(View v) {
		Offer offer = (Offer) this.items.get((Integer) v.getTag());
		if (clickListener != null) {
			clickListener.onItemSelected(offer);
		}
	}
}
