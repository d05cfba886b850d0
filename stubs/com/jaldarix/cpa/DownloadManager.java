// Stand-in for the ad SDK's download queue: copies a request's url to its path on a background
// thread, then tells the task.
package com.jaldarix.cpa;

import android.content.Context;
import android.util.Log;

import com.jaldarix.cpa.a.DownloadRequest;
import com.jaldarix.cpa.a.ImageDownloadTask;
import com.jaldarix.cpa.j.CpaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadManager {
	public static void enqueue(Context context, final DownloadRequest request, final ImageDownloadTask task) {
		new Thread() {
			@Override
			public void run() {
				File file = new File(request.path);
				File part = new File(request.path + ".part");
				file.getParentFile().mkdirs();
				try (InputStream in = new URL(request.url).openConnection().getInputStream();
						OutputStream out = new FileOutputStream(part)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				} catch (IOException e) {
					Log.w(CpaUtils.TAG, "download failed: " + request.url, e);
					return;
				}
				if (part.renameTo(file)) {
					task.onDownloaded(request);
				}
			}
		}.start();
	}
}
