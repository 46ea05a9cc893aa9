/*
 * Handles location callbacks for main. Each fix is stored and turned into the "latitude,longitude"
 * string sent with API requests. While no page data has been loaded yet, a fix or a disabled
 * provider starts the content-load thread. The loading flag is set before that thread starts, so
 * repeated callbacks start at most one load until the flag is cleared.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.dordaria.client1998107.main;

public final class LocationUpdateListener implements LocationListener {
	/**
	 * main的对象
	 */
	private main activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            main的对象activity
	 */
	public LocationUpdateListener(main activity) {
		this.activity = activity;
	}

	@Override
	// 位置变化
	public final void onLocationChanged(Location location) {
		main.setLastLocation(this.activity, location);
		// For example, latitude 31.2 and longitude 121.5 give "31.2,121.5".
		ApiParams.latLon = main.getLastLocation(activity).getLatitude()
				+ "," + main.getLastLocation(activity).getLongitude();
		if( main.getPageData(activity) == null) {
			AppHelper.printDebug("locationManager.removeUpdates");
			// Only fixes from the network provider stop the updates; fixes from other providers
			// leave the listener registered.
			if("network".equals(location.getProvider()))
				main.getLocationManager(activity).removeUpdates(this);
			if (!main.isLoading(activity)) {
				AppHelper.printDebug("loadContent 3");
				main.setLoading(activity, true);
				(new Thread(main.getLoadRunnable(activity))).start();
			}
		}
	}

	@Override
	// 状态变化
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
			AppHelper.logInfo("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			AppHelper.logInfo("GPS", "当前GPS状态为暂停服务状态");
			break;
		case LocationProvider.AVAILABLE:
			AppHelper.logInfo("GPS", "当前GPS状态为可见状态");
			break;
		}
	}

	@Override
	// 开启
	public final void onProviderEnabled(String provider) {
	}

	@Override
	// 关闭
	public final void onProviderDisabled(String provider) {
		if (main.getPageData(activity) == null) {
			if (!main.isLoading(activity)) {
				main.setLoading(this.activity, true);
				(new Thread(main.getLoadRunnable(activity))).start();
			}
		}
	}
}
