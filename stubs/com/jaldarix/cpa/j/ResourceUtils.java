// Stand-in for the ad SDK's hidden resources: a plain placeholder drawable and an opaque key token
// made from the number; nothing is decoded.
package com.jaldarix.cpa.j;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ResourceUtils {
	public static Drawable getDrawable(Context context, int n) {
		GradientDrawable placeholder = new GradientDrawable();
		placeholder.setColor(0xFF9E9E9E);
		int size = CpaUtils.dpToPx(context, 40);
		placeholder.setSize(size, size);
		return placeholder;
	}

	public static String getStringKey(Context context, int n) {
		return "k" + n + "_";
	}
}
