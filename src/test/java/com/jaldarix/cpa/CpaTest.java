package com.jaldarix.cpa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaldarix.cpa.b.Offer;
import com.jaldarix.cpa.b.OfferInfo;
import com.jaldarix.cpa.j.CpaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class CpaTest {
	private Activity activity;
	private final List<String> messages = new ArrayList<String>();
	private final List<Offer> loaded = new ArrayList<Offer>();

	@Before
	public void setUp() {
		// A plain activity hosts the panels and adapters.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static boolean logged(String message) {
		// Matches the whole message exactly, not a prefix.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CpaUtils.TAG)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	private CpaPanel panel(OfferInfo info) {
		return new CpaPanel(activity, info, new CpaPanel.Listener() {
			@Override
			public void onItemsLoaded(List<Offer> offers) {
				loaded.addAll(offers);
			}

			@Override
			public void showMessage(String message) {
				messages.add(message);
			}
		});
	}

	private static OfferInfo info(String id, int type) {
		OfferInfo info = new OfferInfo();
		info.id = id;
		info.title = "Title " + id;
		info.link = "http://offer.example/" + id;
		info.type = type;
		return info;
	}

	/**
	 * The tag is the button code the listener acts on: 1 open, install or take the path; 2 toast;
	 * 3 share; 4 download all.
	 */
	private static View tagged(int tag) {
		View view = new View(RuntimeEnvironment.getApplication());
		view.setTag(tag);
		return view;
	}

	@Test
	public void offerScreenShowsTheOfferList() {
		GeniusCpaActivity screen = Robolectric.buildActivity(GeniusCpaActivity.class).setup().get();
		View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((ListView) content).getAdapter() instanceof CpaListAdapter);
	}

	@Test
	public void receiverRunsTheActionOfEachBroadcast() {
		Context app = RuntimeEnvironment.getApplication();
		// These two go through the receiver declared in the manifest.
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Robolectric's manifest receivers miss the package-scheme filter: this one is handed in directly.
		new GeniusCpaReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.offer.app")));
		shadowOf(getMainLooper()).idle();
		assertTrue(logged("user present " + Intent.ACTION_USER_PRESENT));
		assertTrue(logged("connectivity " + ConnectivityManager.CONNECTIVITY_ACTION));
		// Exactly one: the direct call is not also delivered through the manifest.
		assertEquals(1, ShadowLog.getLogsForTag(CpaUtils.TAG).stream()
				.filter(item -> item.msg.startsWith("package added ")).count());
	}

	@Test
	public void rowsShowTheOfferAndItsIconDecodedOrDownloaded() throws Exception {
		// Marks external storage as mounted before the icon paths below are built and written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Offer cached = offer("cached", "/remote/cached.png");
		File source = File.createTempFile("icon", ".png");
		Offer missing = offer("missing", Uri.fromFile(source).toString());
		// The cached icon sits under the url's last segment and the offer's category, so row 0
		// decodes it without a download.
		writePng(new File(CpaUtils.buildPath(activity, "cached.png", "games")));
		writePng(source);
		CpaListAdapter adapter = new CpaListAdapter(activity, Arrays.asList(cached, missing));
		AtomicBoolean refreshed = new AtomicBoolean();
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				refreshed.set(true);
			}
		});

		CpaListItemView row = (CpaListItemView) adapter.getView(0, null, null);
		assertEquals("Title cached", row.titleView.getText().toString());
		assertEquals("Remark cached", row.remarkView.getText().toString());
		assertTrue(row.icon.getDrawable() instanceof BitmapDrawable);
		// The second row has no icon yet, and its background color differs from the first row's.
		CpaListItemView odd = (CpaListItemView) adapter.getView(1, null, null);
		assertFalse(odd.icon.getDrawable() instanceof BitmapDrawable);
		assertNotEquals(((ColorDrawable) row.getBackground().getCurrent()).getColor(),
				((ColorDrawable) odd.getBackground().getCurrent()).getColor());
		List<Offer> selected = new ArrayList<Offer>();
		adapter.setOnItemSelectedListener(selected::add);
		// A click reports that row's offer to the listener.
		odd.performClick();
		assertEquals(Arrays.asList(missing), selected);

		// The icon download runs on another thread. Waits up to 5 s for the adapter to report a
		// change, then checks that the file was cached.
		for (int i = 0; i < 100 && !refreshed.get(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(refreshed.get());
		assertTrue(new File(CpaUtils.buildPath(activity, source.getName(), "games")).length() > 0);
	}

	private static Offer offer(String id, String url) {
		Offer offer = new Offer();
		offer.id = id;
		offer.title = "Title " + id;
		offer.remark = "Remark " + id;
		offer.url = url;
		offer.category = "games";
		return offer;
	}

	private static void writePng(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void openButtonOpensInstallsOrTakesTheOffersPath() {
		// An installed offer for this app's own package opens that package.
		OfferInfo installed = info(activity.getPackageName(), 1);
		installed.installed = true;
		new PanelClickListener(panel(installed)).onClick(tagged(1));
		assertEquals(activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

		// A downloaded offer opens its saved .apk, which is named after the id.
		OfferInfo downloaded = info("com.offer.saved", 1);
		downloaded.downloaded = true;
		new PanelClickListener(panel(downloaded)).onClick(tagged(1));
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertTrue(install.getData().getPath().endsWith("com.offer.saved.apk"));

		// Types 1 to 3 take the download, install and open paths. Each one sets status 2, logs its
		// report and shows one message.
		String[] paths = { "download", "install", "open" };
		for (int type = 1; type <= 3; type++) {
			OfferInfo fresh = info("com.offer.t" + type, type);
			new PanelClickListener(panel(fresh)).onClick(tagged(1));
			assertEquals(2, fresh.status);
			assertTrue(logged(paths[type - 1] + " com.offer.t" + type));
			assertTrue(logged("report " + type));
		}
		// One message for each fresh offer. The installed and downloaded ones showed none.
		assertEquals(3, messages.size());
	}

	@Test
	public void shareToastAndDownloadAllButtons() {
		CpaPanel panel = panel(info("com.offer.x", 1));
		new PanelClickListener(panel).onClick(tagged(3));
		String shared = shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared.contains("Title com.offer.x") && shared.contains("http://offer.example/com.offer.x"));

		new PanelClickListener(panel).onClick(tagged(2));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Title com.offer.x"));

		// Button 4 downloads the collected ids exactly as written, trailing comma included.
		panel.idBuilder.append("com.offer.x,com.offer.y,");
		new PanelClickListener(panel).onClick(tagged(4));
		assertTrue(logged("download com.offer.x,com.offer.y,"));
	}

	@Test
	public void itemListBuilderAndMarkDoneTaskServeThePanel() {
		CpaPanel panel = panel(info("com.panel", 1));
		// ItemListBuilder replaces this with the panel's id followed by each offer's id, each one
		// ending in a comma.
		panel.idBuilder.append("stale,");
		new ItemListBuilder(panel, new OfferInfo[] { info("com.a", 1), info("com.b", 2) }).run();
		assertEquals("com.panel,com.a,com.b,", panel.idBuilder.toString());
		assertEquals(2, loaded.size());
		assertEquals("Title com.b", loaded.get(1).title);

		// MarkDoneTask marks the panel's offer installed and shows one message.
		new MarkDoneTask(panel).run();
		assertTrue(panel.info.installed);
		assertEquals(1, messages.size());
	}

	@Test
	public void facadeShowsHidesAndExits() {
		GeniusCpa cpa = GeniusCpa.MGeniusCpa(activity, "ad-app-id", "ch");
		// Each call must reach the log with its arguments, as checked below.
		cpa.show(-1, -1, null, 1);
		cpa.showSlider(2);
		cpa.hideSlider();
		assertTrue(logged("show -1 -1 1") && logged("showSlider 2") && logged("hideSlider"));
		cpa.exit(activity);
		assertTrue(activity.isFinishing());
	}
}
