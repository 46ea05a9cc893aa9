package com.dordaria.client1998107;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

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
	 * Finishes every activity added so far.
	 */
	public void exitApp() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
