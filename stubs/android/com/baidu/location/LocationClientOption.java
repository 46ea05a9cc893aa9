package com.baidu.location;

/** Stand-in for the Baidu location SDK (not available): GPS on picks the GPS provider. */
public class LocationClientOption {
	boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}
