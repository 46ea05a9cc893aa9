package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK v2 (not available): the map manager. The stand-in renders no
 * tiles and checks no key, so its init always succeeds and never calls the listener.
 */
public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}
}
