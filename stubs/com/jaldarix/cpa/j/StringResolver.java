// Stand-in for the ad SDK's hidden string table: it decodes nothing and holds no text. Each number
// gives back the same opaque token, so keys built from it still meet.
package com.jaldarix.cpa.j;

import android.content.Context;

public class StringResolver {
	public static void init(Context context) {
	}

	public static String resolve(int n) {
		return "s" + n + "_";
	}
}
