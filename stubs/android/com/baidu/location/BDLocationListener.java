package com.baidu.location;

/** Stand-in for the Baidu location SDK (not available): receives the fixes of a LocationClient. */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
