// Stand-in for the ad SDK's offer details: id is the offer's package name.
package com.jaldarix.cpa.b;

public class OfferInfo {
	public String id;
	public String title;
	public String remark;
	public String url;
	public String category;
	public String link;
	public int type;
	public int status;
	public boolean installed;
	public boolean downloaded;
}
