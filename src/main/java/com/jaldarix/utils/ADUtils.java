package com.jaldarix.utils;

/**
 * BrowseTest expects this exact text in the launcher's GeniusTs log.
 */
public class ADUtils {
	/**
	 * The ad app id that the launcher hands to the push and offer SDKs: a placeholder, not a real key.
	 */
	public static final String APP_ID = "ad-app-id";
}
