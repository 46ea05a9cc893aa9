package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK v2 (not available): the device position shown on the map. */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
