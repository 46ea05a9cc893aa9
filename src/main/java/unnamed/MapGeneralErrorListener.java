/*
 * Receives map SDK state callbacks. Each network-state callback is logged and shown as a long
 * toast. A permission-state callback with code 0 shows the same toast and clears MyApplication's
 * mapPermissionGranted flag.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.R;

public final class MapGeneralErrorListener implements MKGeneralListener {

    public final void onGetNetworkState(int errCode) {
        AppHelper.logDebug("MyGeneralListener", "onGetNetworkState error is " + errCode);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int errCode) {
        AppHelper.logDebug("MyGeneralListener", "onGetPermissionState error is " + errCode);
        // Other permission codes are only logged and leave the flag unchanged.
        if (errCode == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapPermissionGranted = false;
        }
    }
}
