/*
 * Launcher activity: onCreate finds the home screen's views, sets up the web view and a network
 * location listener, then starts StartupMonitor on a new thread. The static accessors that take a
 * main argument let the helper classes (splash fade, listeners, loader) read and change private
 * state such as pageData, the load latch and the splash flag. Back asks before leaving.
 * onActivityResult answers the home page's file chooser and, after a successful login, marks the
 * user logged in and starts push registration.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.dordaria.client1998107.component.ModulePageLayout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActivityHelper;
import unnamed.ApiParams;
import unnamed.AppSettings;
import unnamed.CancelClickListener;
import unnamed.ChannelResponse;
import unnamed.DisplayUtil;
import unnamed.DownloadPromptListener;
import unnamed.ExitClickListener;
import unnamed.FadeOutSplashTask;
import unnamed.FocusOnTouchListener;
import unnamed.LocationUpdateListener;
import unnamed.MainFileChooserChromeClient;
import unnamed.PageLoadWebViewClient;
import unnamed.PushRegisterRunnable;
import unnamed.StartupMonitor;

/**
 * The launcher: shows the splash while StartupMonitor loads the start-up data on a worker
 * thread, then the home screen (grid or list of channels, HTML page or module page, nav bar).
 */
public class main extends Activity {
	/**
	 * Static, so it is shared by every activity in the process; it is set in onActivityResult
	 * after a successful login.
	 */
	public static boolean loggedIn = false;
	// push token of this device
	public static String tsid = "";
	private static boolean contentShown = false;
	public ActivityHelper imageLoader;
	private Handler handler;
	private View splashView;
	private Runnable hideSplashRunnable;
	private ChannelResponse pageData;
	private ValueCallback uploadCallback;
	private boolean splashLoaded;
	/**
	 * Starts at one, so a single countDown releases every thread that waits on it; other classes
	 * reach it through getLoadLatch.
	 */
	private CountDownLatch loadLatch = new CountDownLatch(1);
	private Location lastLocation;
	private LocationManager locationManager;
	private LocationUpdateListener locationListener;
	/**
	 * Set true just before the StartupMonitor thread starts; helpers read and reset it through
	 * isLoading and setLoading.
	 */
	private boolean loading;
	private Runnable loadRunnable;
	private ArrayList iconItems = new ArrayList();
	private ListView listView;
	private GridView gridView;
	private GridView navGridView;
	private WebView webView;
	private View moduleLayout;
	private ModulePageLayout moduleBuilder;
	private AppSettings appSettings;
	private ArrayList actionItems;

	/**
	 * These accessors hand out the fields themselves, so a caller works on the same objects the
	 * activity holds.
	 */
	public static Handler getHandler(main a) {
		return a.handler;
	}

	public static View getSplashView(main a) {
		return a.splashView;
	}

	public static Runnable getHideSplashRunnable(main a) {
		return a.hideSplashRunnable;
	}

	public static ChannelResponse getPageData(main a) {
		return a.pageData;
	}

	public static void setPageData(main a, ChannelResponse v) {
		a.pageData = v;
	}

	public static ValueCallback getUploadCallback(main a) {
		return a.uploadCallback;
	}

	public static void setUploadCallback(main a, ValueCallback v) {
		a.uploadCallback = v;
	}

	public static boolean isSplashLoaded(main a) {
		return a.splashLoaded;
	}

	public static void setSplashLoaded(main a, boolean v) {
		a.splashLoaded = v;
	}

	public static CountDownLatch getLoadLatch(main a) {
		return a.loadLatch;
	}

	public static Location getLastLocation(main a) {
		return a.lastLocation;
	}

	public static void setLastLocation(main a, Location v) {
		a.lastLocation = v;
	}

	public static LocationManager getLocationManager(main a) {
		return a.locationManager;
	}

	public static boolean isLoading(main a) {
		return a.loading;
	}

	public static void setLoading(main a, boolean v) {
		a.loading = v;
	}

	public static Runnable getLoadRunnable(main a) {
		return a.loadRunnable;
	}

	public static ArrayList getIconItems(main a) {
		return a.iconItems;
	}

	public static ListView getListView(main a) {
		return a.listView;
	}

	public static GridView getGridView(main a) {
		return a.gridView;
	}

	public static GridView getNavGridView(main a) {
		return a.navGridView;
	}

	/**
	 * Reads through pageData, so setPageData must have stored the start-up data before this is
	 * called.
	 */
	public static ArrayList getNavItems(main a) {
		return a.pageData.navItems;
	}

	public static WebView getWebView(main a) {
		return a.webView;
	}

	public static View getModuleLayout(main a) {
		return a.moduleLayout;
	}

	public static ModulePageLayout getModuleBuilder(main a) {
		return a.moduleBuilder;
	}

	public static AppSettings getAppSettings(main a) {
		return a.appSettings;
	}

	public static void setAppSettings(main a, AppSettings v) {
		a.appSettings = v;
	}

	/**
	 * The flag is static, so it outlives any one instance of the activity.
	 */
	public static void setContentShown(boolean v) {
		contentShown = v;
	}

	/** The app's default preferences, where the push token binding is kept. */
	public static AppSettings getSpUtil() {
		// Builds a new wrapper on every call over the application context's private preferences,
		// so it needs no activity.
		return new AppSettings(MyApplication.appContext.getSharedPreferences("com.dordaria.client1998107_preferences", Context.MODE_PRIVATE));
	}

	/** Work for a logged-in user: binds the push token and starts the push service. */
	public static void loadContent(Context context) {
		// Runs on a fresh thread and nothing waits for it, so the caller returns before the push
		// binding finishes.
		new Thread(new PushRegisterRunnable(context)).start();
	}

	/** Sent with the home data request: a key of the app and the user. */
	public static String computeSoftSign(main a, String loginStr) {
		// The key is built from the SoftID string resource followed by loginStr, so it changes
		// whenever the login string changes.
		return DisplayUtil.toFileKey(a.getString(R.string.SoftID) + loginStr);
	}

	/**
	 * Compares full class names against at most 100 running services, so a matching service beyond
	 * that count is reported as not running.
	 */
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public void bindActionItems(ArrayList items) {
		actionItems = items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);
		handler = new Handler();
		imageLoader = new ActivityHelper(this);
		splashView = findViewById(R.id.launchview);
		// Built here and run later by whoever fetches it through getHideSplashRunnable.
		hideSplashRunnable = new FadeOutSplashTask(this);
		listView = (ListView) findViewById(R.id.listview);
		gridView = (GridView) findViewById(R.id.gridview);
		navGridView = (GridView) findViewById(R.id.navgrid);
		moduleLayout = findViewById(R.id.modulelayout);
		moduleBuilder = (ModulePageLayout) findViewById(R.id.modulebuilder);
		// the web views' clients sync cookies after each page
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Page images are not fetched from the network while this setting stays true.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new PageLoadWebViewClient(this));
		webView.setWebChromeClient(new MainFileChooserChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));
		loadRunnable = new StartupMonitor(this);
		// A known location goes into the first request; later fixes update LatLon.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationUpdateListener(this);
		try {
			// Network fixes arrive at most once every 60 seconds, with no minimum distance between
			// them.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, locationListener);
			Location known = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (known != null) {
				// Passes a cached fix through the same listener as live updates, before the load
				// thread below starts.
				locationListener.onLocationChanged(known);
			}
		} catch (Exception e) {
			// no location provider or permission: the load starts without one
		}
		if (!loading) {
			// Set before the thread starts, so the thread and the helpers see loading as true from
			// its first step.
			setLoading(this, true);
			new Thread(loadRunnable).start();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters the listener that onCreate registered, so no fixes reach it after the
		// activity is destroyed.
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back never closes the activity directly: the dialog's buttons decide, and returning
			// true consumes the key.
			new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new ExitClickListener(this))
					.setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the file chooser of the home page's upload fields
		if (requestCode == 3 && uploadCallback != null) {
			// A cancelled chooser or an empty result still answers with null, so the page's upload
			// field is released; the callback is then cleared so it is answered only once.
			Uri uploadData = null;
			if (data != null && resultCode == RESULT_OK) {
				uploadData = data.getData();
			}
			uploadCallback.onReceiveValue(uploadData);
			uploadCallback = null;
		}
		// logged in or registered from the first-run prompt: the saved login counts from now on
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// appSettings must have been set through setAppSettings before this result arrives;
			// the saved login string is copied into ApiParams.loginStr before push registration
			// starts.
			ApiParams.loginStr = appSettings.getString("loginstr");
			loggedIn = true;
			loadContent(this);
		}
	}
}
