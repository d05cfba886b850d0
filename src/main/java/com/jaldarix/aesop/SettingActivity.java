/*
 * Settings screen with a storage cleanup and a timed exit. The cleanup asks the package manager to
 * free storage through freeStorageAndNotify, reached by reflection, on a worker thread behind a
 * progress dialog. The timed exit is handled by SleepService; its end time lives in the static
 * SleepService.targetTime, where zero means off. This screen starts or cancels the service with an
 * "operate" extra and shows the remaining time. The handler and updateTime refresh that display
 * every second until the timer is cancelled or the screen is destroyed.
 */
package com.jaldarix.aesop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jaldarix.aesop.lib.R;
import com.jaldarix.service.SleepService;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton out_btn, clean_btn;
	/**
	 * Formats the remaining span as minutes and seconds. With UTC set in onCreate, 125000 ms reads
	 * as 02分05秒 with no time-zone offset added.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("mm分ss秒",Locale.CHINESE);
	private TextView timeTv;
	private Runnable updateTime = new Runnable() {

		@Override
		public void run() {
			// Only posts message 1, so the text update always runs in handleMessage on the
			// handler's thread.
			handler.sendEmptyMessage(1);
		}
	};
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Each tick recomputes the remaining time from targetTime and reposts updateTime, so
			// message 1 and updateTime form a one-second loop.
			if (msg.what == 1) {
				long rt = SleepService.targetTime
						- System.currentTimeMillis();
				timeTv.setText("程序将在 "+ sdf.format(new Date(rt))  + " 后退出");
				handler.postDelayed(updateTime, 1000);
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settting);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		out_btn = (ImageButton) findViewById(R.id.out_btn);
		clean_btn = (ImageButton) findViewById(R.id.clean_btn);
		timeTv = (TextView) findViewById(R.id.time_tv);
		clean_btn.setOnClickListener(this);
		out_btn.setOnClickListener(this);
		// A nonzero targetTime means a timer set earlier is still active, so the countdown resumes
		// when the screen reopens.
		if (SleepService.targetTime != 0L) {
			handler.post(updateTime);
			out_btn.setBackgroundResource(R.drawable.out_btn_on);
		} else {
			out_btn.setBackgroundResource(R.drawable.out_btn_off);
			timeTv.setText("定时退出已关闭");
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown loop so it no longer updates a destroyed screen.
		handler.removeCallbacks(updateTime);
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clean_btn) {
			final ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在清理请稍后");
			progressDialog.show();
			// Cleanup runs off the main thread. Dismissal is posted back through the handler after
			// clearData and a fixed 2-second wait, inside finally, so the dialog closes even if
			// the sleep is interrupted.
			new Thread() {
				@Override
				public void run() {
					clearData();
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						handler.post(new Runnable() {

							@Override
							public void run() {
								progressDialog.dismiss();
							}
						});
					}

				}
			}.start();
		} else if (v.getId() == R.id.out_btn) {
			// operate 0 asks SleepService to cancel; this screen then resets the button and text
			// and stops its countdown loop.
			if (SleepService.targetTime != 0L) {
				Intent intent = new Intent(SettingActivity.this,SleepService.class);
				intent.putExtra("operate", 0);
				startService(intent);
				out_btn.setBackgroundResource(R.drawable.out_btn_off);
				timeTv.setText("定时退出已关闭");
				handler.removeCallbacks(updateTime);
			} else {
				showOutOptionDialog();
			}
		}
	}

	private void showOutOptionDialog() {
		new AlertDialog.Builder(this)
				.setTitle("请选择退出时间")
				.setSingleChoiceItems(new String[] { "5分钟", "10分钟", "20分钟",
						"30分钟", "60分钟" }, 0,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(SettingActivity.this,SleepService.class);
								intent.putExtra("operate", 1);
								long time = 0L;
								// Maps the choice index to minutes as 0→5, 1→10, 2→20, 3→30 and
								// 4→60; index 2 gives 20*60*1000 = 1200000 ms.
								switch (which) {
								case 0:
									time = 5 * 60 * 1000L;
									break;
								case 1:
									time = 10 * 60 * 1000L;
									break;
								case 2:
									time = 20 * 60 * 1000L;
									break;
								case 3:
									time = 30 * 60 * 1000L;
									break;
								case 4:
									time = 60 * 60 * 1000L;
									break;
								}
								intent.putExtra("time", time);
								intent.putExtra("setTime", new Date().getTime());
								startService(intent);
								// Uses the same start time as the setTime extra sent to the
								// service. The message sent two lines below then starts the
								// countdown loop.
								SleepService.targetTime = intent.getLongExtra("setTime", 0L) + time;
								dialog.dismiss();
								handler.sendEmptyMessage(1);
								out_btn.setBackgroundResource(R.drawable.out_btn_on);
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	private void clearData() {
		PackageManager pm = getPackageManager();

		try {
			Method m = pm.getClass().getMethod("freeStorageAndNotify",
					long.class, IPackageDataObserver.class);
			// Requests one byte less than the full size of the data partition. For example, 1000
			// blocks of 4096 bytes gives 4095999.
			long size = getEnvironmentSize() - 1L;
			m.invoke(pm, size, new IPackageDataObserver.Stub() {

				@Override
				public void onRemoveCompleted(String packageName,
						boolean succeeded) throws RemoteException {

				}
			});
		} catch (IllegalArgumentException e) {
			// Failures of the reflective call are only printed; the caller's dialog still closes
			// after its wait.
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	private static long getEnvironmentSize() {
		File path = Environment.getDataDirectory();
		String filePath = path.getPath();
		StatFs statFs = new StatFs(filePath);
		long blocksize = statFs.getBlockSize();
		long totalBlocks = statFs.getBlockCount();
		// Both factors are held in long, so the product cannot overflow int; 4096 × 1000000 gives
		// 4096000000, which is above the int range.
		long size = blocksize * totalBlocks;
		return size;
	}
}
