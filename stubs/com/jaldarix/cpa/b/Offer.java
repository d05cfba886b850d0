// Stand-in for the ad SDK's offer row, as the ad server would send it.
package com.jaldarix.cpa.b;

public class Offer {
	public String id;
	public String title;
	public String remark;
	public String url;
	public String category;
}
