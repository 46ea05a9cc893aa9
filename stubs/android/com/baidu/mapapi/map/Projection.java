package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK v2 (not available): screen pixels of map points, a plain
 * equirectangular projection around the centre (256 pixels span 360 degrees at zoom 0).
 */
public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double scale() {
		return 256 * Math.pow(2, mapView.zoom) / 360e6;
	}

	/**
	 * Spacing is linear in degrees in this stub, unlike Baidu's Mercator map, where latitude
	 * spacing grows away from the equator.
	 */
	public Point toPixels(GeoPoint p, Point out) {
		if (out == null) {
			out = new Point();
		}
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + (p.getLongitudeE6() - mapView.center.getLongitudeE6()) * scale());
		out.y = (int) Math.round(mapView.getHeight() / 2.0 - (p.getLatitudeE6() - mapView.center.getLatitudeE6()) * scale());
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		return new GeoPoint((int) (mapView.center.getLatitudeE6() - (y - mapView.getHeight() / 2.0) / scale()),
				(int) (mapView.center.getLongitudeE6() + (x - mapView.getWidth() / 2.0) / scale()));
	}
}
