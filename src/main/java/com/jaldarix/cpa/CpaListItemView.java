package com.jaldarix.cpa;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldarix.cpa.j.CpaUtils;

public class CpaListItemView extends LinearLayout {
	private ImageView divider;
	ImageView icon;
	TextView titleView;
	TextView remarkView;
	final CpaListAdapter adapter;

	@SuppressWarnings("deprecation")
	public CpaListItemView(CpaListAdapter adapter,Context context) {
		super(context);
		this.adapter = adapter;
		this.setOrientation(VERTICAL);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(layout, new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		divider = new ImageView(context);
		divider.setBackgroundColor(-4604739);
		layout.addView(divider, new LayoutParams(1,ViewGroup.LayoutParams.FILL_PARENT));
		LinearLayout ll = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		params.topMargin = params.bottomMargin= CpaUtils.dpToPx(context,7);
		layout.addView(ll, params);
		
		params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.leftMargin = params.rightMargin = CpaUtils.dpToPx(context, 5);
		icon = new ImageView(context);
		ll.addView(icon, params);
		LinearLayout layout2 = new LinearLayout(context);
		layout2.setOrientation(LinearLayout.VERTICAL);
		params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.leftMargin = CpaUtils.dpToPx(context, 2);
		ll.addView(layout2, params);
		titleView = new TextView(context);
	    titleView.setGravity(Gravity.CENTER);
	    titleView.setTextSize(12.0F);
	    titleView.setTextColor(Color.BLACK);
	    titleView.setSingleLine();
	    titleView.setEllipsize(TextUtils.TruncateAt.END);
		params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		layout2.addView(titleView, params);
		params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		remarkView = new TextView(context);
		remarkView.setGravity(Gravity.CENTER);
		remarkView.setTextSize(12.0F);
		remarkView.setTextColor(Color.BLACK);
		remarkView.setSingleLine();
		remarkView.setEllipsize(TextUtils.TruncateAt.END);
        layout2.addView(remarkView, params);
        divider = new ImageView(context);
        divider.setBackgroundColor(-4604739);
        this.addView(divider, new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,1));
        
        divider = new ImageView(context);
        divider.setBackgroundColor(-4604739);
        layout.addView(divider, new LayoutParams(1,ViewGroup.LayoutParams.FILL_PARENT));
        
        setGround(Color.WHITE);
	}

	public void markAlternate() {
		setGround(-1184275);
	}

	@SuppressWarnings("deprecation")
	private void setGround(int color) {
		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[]{android.R.attr.state_pressed},new ColorDrawable(-10310438));
		sld.addState(new int[]{android.R.attr.state_enabled},new ColorDrawable(color));
		this.setBackgroundDrawable(sld);
	}
}
