/*
 * Process-wide state: onCreate publishes the instance, the application context and an IWXAPI in
 * static fields, then starts the map manager. Activities register through addActivity. exitApp
 * finishes every registered activity and empties the list, so the list keeps each registered
 * activity until exit.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.MapGeneralErrorListener;

/**
 * The application: keeps the open activities so that exit can close them all, the application
 * context for code without one, and the WeChat API used by sharing.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context appContext;
	public static IWXAPI wxApi;
	// Set once start-up hands the app over to HtmlModeActivity or PhoneGap.
	public static boolean htmlModeStarted = false;
	public boolean mapPermissionGranted = true;

	/**
	 * Private and touched only by addActivity and exitApp, so activities that finished on their
	 * own stay referenced until exit.
	 */
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		wxApi = WXAPIFactory.createWXAPI(this, null);
		// The map manager reports map errors through MapGeneralErrorListener.
		new BMapManager(this).init(null, new MapGeneralErrorListener());
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every activity added so far, and ends the analytics session on its own thread,
	 * since that waits for the end event to be posted.
	 */
	public void exitApp() {
		// The session is ended only when the AnalyticsType string resource is exactly "2";
		// otherwise exit only finishes activities.
		if (getString(R.string.AnalyticsType).equals("2")) {
			new Thread(new Runnable() {
				public void run() {
					AppHelper.endSession(MyApplication.this);
				}
			}).start();
		}
		for (Activity activity : activities) {
			// Activities already finishing are skipped, so finish is not called on them again.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
