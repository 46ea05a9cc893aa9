/*
 * Opens the phone dialer with the map entry's phone number when the phone row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dordaria.client1998107.MapCardActivity;

final class MapCardCallClickListener implements View.OnClickListener {

    private MapCardInitializer owner;

    MapCardCallClickListener(MapCardInitializer initializer) {
        owner = initializer;
    }

    public final void onClick(View v) {
        StringBuilder uri = new StringBuilder();
        Uri phone = Uri.parse(uri.append("tel:").append(MapCardActivity.getMapInfo(owner.activity).phone).toString());
        // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
        // permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", phone);
        owner.activity.startActivity(intent);
    }
}
