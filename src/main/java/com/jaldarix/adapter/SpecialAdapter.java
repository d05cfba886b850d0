/*
 * Fills a list view with Special records, one row each, showing an image, a name and a remark. The
 * image URL is a fixed media base URL followed by the record's image path, loaded through the
 * shared ImageLoader instance. Rows are recycled: a ViewHolder is stored as each inflated row's
 * tag and reused later.
 */
package com.jaldarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldarix.aesop.lib.R;
import com.jaldarix.bean.Special;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SpecialAdapter extends BaseAdapter{
	ViewHolder holder;
	private ArrayList<Special> specials;
	private LayoutInflater li;
	private ImageLoader imageLoader;
	public SpecialAdapter(Context context,ArrayList<Special> sp){
		specials = sp;
		li = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}
	@Override
	public int getCount() {
		
		// A null list reads as empty, so the list shows no rows instead of failing.
		return specials!=null?specials.size():0;
	}

	@Override
	public Object getItem(int position) {
		return specials!=null?specials.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = li.inflate(R.layout.item_special, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.spimg);
			holder.name = (TextView) convertView.findViewById(R.id.spname);
			holder.mark = (TextView) convertView.findViewById(R.id.spremark);
			convertView.setTag(holder);
		}else{
			// A recycled row already carries its holder, so the findViewById lookups run only once
			// per inflated row.
			holder = (ViewHolder) convertView.getTag();
		}
		Special sp = specials.get(position);
		// Only a relative image path is stored on the record; it is always put after the same base
		// URL.
		imageLoader.displayImage("http://media.example/bit001/"+sp.getImg(),holder.img);
		holder.name.setText(sp.getName());
		holder.mark.setText(sp.getRemark());
		return convertView;
	}
	class ViewHolder{
		ImageView img;
		TextView name;
		TextView mark;
	}

}
