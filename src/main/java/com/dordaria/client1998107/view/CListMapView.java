/*
 * Hosts a map that fills the layout, with a location button pinned top-right. It wires the
 * location client and the activity's lifecycle to listener objects, and each of those receives
 * this view. The listeners reach the view's state only through the static accessors, which take
 * the view as an argument. The map and the popup sit in static fields, so the most recently built
 * view owns them for every caller. init must follow the constructor before any accessor that needs
 * activity, the location client or the location overlay, since those are null until then.
 */
package com.dordaria.client1998107.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import java.util.ArrayList;

import unnamed.GalleryPageData;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import unnamed.PauseListener;
import unnamed.RestoreStateListener;

/**
 * Map list (list style 10 when showMap is "1"): the items with coordinates as markers on a map,
 * a popup for the tapped one and a "locate me" button.
 */
public class CListMapView extends RelativeLayout {
	/**
	 * Static, so it is shared by every instance: constructing another view replaces the map that
	 * getMapView and getMapController return for all callers.
	 */
	private static MapView mapView;
	/**
	 * Static like the map; it is null until setPopupView sets it, and every instance sees the same
	 * value.
	 */
	private static View popupView;
	private BaseActivity activity;
	private GalleryPageData listData;
	/**
	 * Final, so getOverlayItems always hands out the same list object for the life of the view;
	 * its element type is not checked here.
	 */
	private final ArrayList overlayItems = new ArrayList();
	private MapItemOverlay overlay;
	/**
	 * Starts at -1, before any index has been set through setSelectedIndex.
	 */
	private int selectedIndex = -1;
	private boolean locating;
	private LocationClient locationClient;
	private MyLocationOverlay locationOverlay;
	/**
	 * One LocationData is reused for every caller: getLocationData always returns this same
	 * object.
	 */
	private final LocationData locationData = new LocationData();
	private final ImageButton locationButton;
	/**
	 * Bound to the main looper, so runnables posted through getHandler run on the UI thread
	 * whichever thread posts them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public CListMapView(Context context) {
		super(context);
		// Added first, so the map sits underneath the button that is added after it.
		mapView = new MapView(context);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		locationButton = new ImageButton(context);
		locationButton.setBackgroundResource(R.drawable.map_icon_location_off);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_RIGHT);
		// setMargins takes raw pixels, not dp, so the gap from the edge varies with screen
		// density.
		lp.setMargins(0, 12, 12, 0);
		addView(locationButton, lp);
	}

	public void init(BaseActivity activity, GalleryPageData data) {
		this.activity = activity;
		listData = data;
		// The overlay joins the map's overlay list here, before the location client and the toggle
		// listener that could deliver a fix exist.
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationButton.setOnClickListener(new LocationToggleListener(this));
		activity.setResumeListener(new MapResumeCallback(this));
		activity.setPauseListener(new PauseListener(this));
		activity.setSaveStateListener(new MapSaveStateCallback(this));
		activity.setRestoreStateListener(new RestoreStateListener(this));
		activity.setDestroyListener(new MapDestroyCallback(this));
		activity.showListInfo(data);
		// run is called directly, so setup happens on the calling thread and finishes before init
		// returns.
		new MapSetupTask(this).run();
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	/**
	 * Ignores v: the controller always comes from the static map, that is, from the most recently
	 * built view.
	 */
	public static MapController getMapController(CListMapView v) {
		return mapView.getController();
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	/**
	 * Returns the activity, not the context this view was built with; the result is null before
	 * init.
	 */
	public static Context getContext(CListMapView v) {
		return v.activity;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static GalleryPageData getListData(CListMapView v) {
		return v.listData;
	}

	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static MapItemOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, MapItemOverlay overlay) {
		v.overlay = overlay;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	/**
	 * Only GPS is turned on; every other option keeps LocationClientOption's defaults. This throws
	 * NullPointerException before init, because locationClient is null until then.
	 */
	public static void setLocationOption(CListMapView v) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		v.locationClient.setLocOption(option);
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static View getLocationButton(CListMapView v) {
		return v.locationButton;
	}
}
