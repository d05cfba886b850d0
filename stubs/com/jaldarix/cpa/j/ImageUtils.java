// Stand-in for the ad SDK's image helper: decodes an icon file into a drawable.
package com.jaldarix.cpa.j;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtils {
	public static Drawable decodeDrawable(Context context, String path) {
		return new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(path));
	}
}
