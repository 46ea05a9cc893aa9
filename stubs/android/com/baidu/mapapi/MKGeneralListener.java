package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK v2 (not available): the map manager's error callbacks. */
public interface MKGeneralListener {
	void onGetNetworkState(int errCode);

	void onGetPermissionState(int errCode);
}
