/*
 * Inflates the map_info layout and hands its picture view, text views and phone row to
 * MapCardActivity's setters, then calls bindViews.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.MapCardActivity;
import com.dordaria.client1998107.R;

public final class MapCardView extends LinearLayout {

    public MapCardView(MapCardActivity activity, Context ctx) {
        super(ctx);
        inflate(ctx, R.layout.map_info, this);
        MapCardActivity.setPictureView(activity, (ImageView) findViewById(R.id.picture));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.title));
        MapCardActivity.setVehicleView(activity, (TextView) findViewById(R.id.vehicleText));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.addressText));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.phonetemptext));
        MapCardActivity.setPhoneLayout(activity, (RelativeLayout) findViewById(R.id.layout_phone));
        // Called last, after all six views are stored, so anything it starts can read them.
        MapCardActivity.bindViews(activity);
    }
}
