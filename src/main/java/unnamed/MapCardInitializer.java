/*
 * Fills a map card once its views exist. It loads the entry's picture at the activity's picture
 * size, puts the title, vehicle, address and phone into their text views, makes the phone row open
 * the dialer and sets the screen title. It reads the views that MapCardView stored, so it must run
 * after those setters.
 */
package unnamed;

import com.dordaria.client1998107.MapCardActivity;

public final class MapCardInitializer implements Runnable {

    final MapCardActivity activity;

    public MapCardInitializer(MapCardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity,
                MapCardActivity.getMapInfo(activity).pictureUrl, MapCardActivity.getPictureWidth(activity), MapCardActivity.getPictureHeight(activity)),
                MapCardActivity.getPictureView(activity), activity.iconBitmap, 0, 0, null, 0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getMapInfo(activity).title);
        MapCardActivity.getVehicleView(activity).setText(MapCardActivity.getMapInfo(activity).vehicle);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getMapInfo(activity).address);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getMapInfo(activity).phone);
        // The listener reaches the activity through this object, which is why this is passed in.
        MapCardActivity.getPhoneLayout(activity).setOnClickListener(new MapCardCallClickListener(this));
        activity.showTitleAndList(MapCardActivity.getMapInfo(activity).title, null);
    }
}
