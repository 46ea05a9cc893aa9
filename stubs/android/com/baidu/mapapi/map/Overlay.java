package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK v2 (not available): something drawn on a MapView. */
public abstract class Overlay {
	abstract void draw(Canvas canvas, MapView mapView);

	/** A tap on the map at point; true when the overlay used it. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
