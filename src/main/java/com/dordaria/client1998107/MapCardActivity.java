/*
 * Place card for a map marker: onCreate reads the Location extra and puts a MapCardView into
 * mainView. The card's views come back through the static setters. bindViews then posts
 * MapCardInitializer to the picture view, so it runs after layout, when getPictureWidth and
 * getPictureHeight give real sizes. The static getters and setters are the only way other classes
 * reach these private fields.
 */
package com.dordaria.client1998107;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.GalleryItem;
import unnamed.MapCardInitializer;
import unnamed.MapCardView;

/**
 * Place card opened from a map marker (extra "mapitem"): picture, title, transport, address and
 * a phone row that opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
	private GalleryItem.Location mapInfo;
	private ImageView pictureView;
	private TextView cardTitleView, vehicleView, addressView, phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must hold a GalleryItem.Location, or the cast throws; a missing extra leaves
		// mapInfo null.
		mapInfo = (GalleryItem.Location) getIntent().getSerializableExtra("mapitem");
		mainView.removeAllViews();
		// The card spans the full width and is as tall as its content.
		mainView.addView(new MapCardView(this, this), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	}

	/** Fills the card once the views are laid out, so the picture is asked for at its size. */
	public static void bindViews(MapCardActivity a) {
		// Needs setPictureView to have run first, or pictureView is null here; running the
		// initializer directly before layout would read widths and heights of 0.
		a.pictureView.post(new MapCardInitializer(a));
	}

	public static GalleryItem.Location getMapInfo(MapCardActivity a) {
		return a.mapInfo;
	}

	public static int getPictureWidth(MapCardActivity a) {
		return a.pictureView.getWidth();
	}

	public static int getPictureHeight(MapCardActivity a) {
		return a.pictureView.getHeight();
	}

	public static ImageView getPictureView(MapCardActivity a) {
		return a.pictureView;
	}

	public static void setPictureView(MapCardActivity a, ImageView v) {
		a.pictureView = v;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.cardTitleView;
	}

	public static void setTitleView(MapCardActivity a, TextView v) {
		a.cardTitleView = v;
	}

	public static TextView getVehicleView(MapCardActivity a) {
		return a.vehicleView;
	}

	public static void setVehicleView(MapCardActivity a, TextView v) {
		a.vehicleView = v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity a) {
		return a.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity a, RelativeLayout v) {
		a.phoneLayout = v;
	}
}
