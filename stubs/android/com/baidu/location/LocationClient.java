package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK (not available): hands on to Android's LocationManager
 * (the GPS provider when the option opens GPS, else the network provider) and passes each fix to
 * the registered listeners.
 */
public class LocationClient implements LocationListener {
	private final LocationManager manager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
		if (started) {
			stop();
			start();
		}
	}

	private String provider() {
		return option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
	}

	public boolean isStarted() {
		return started;
	}

	/** Without the location permission the client stays stopped, as the SDK does. */
	public void start() {
		try {
			manager.requestLocationUpdates(provider(), 1000, 0, this, Looper.getMainLooper());
			started = true;
		} catch (SecurityException e) {
			started = false;
		}
	}

	public void stop() {
		manager.removeUpdates(this);
		started = false;
	}

	/** Passes on the provider's last fix, if it has one. */
	public void requestLocation() {
		Location last = started ? manager.getLastKnownLocation(provider()) : null;
		if (last != null) {
			onLocationChanged(last);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
			l.onReceiveLocation(new BDLocation(location));
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
