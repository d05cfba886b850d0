// Stand-in for the ad SDK's download request: where a file comes from and where it goes.
package com.jaldarix.cpa.a;

public class DownloadRequest {
	public final String url;
	public final String path;
	public final int type;
	public Object tag;

	public DownloadRequest(String url, String path, int type) {
		this.url = url;
		this.path = path;
		this.type = type;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
