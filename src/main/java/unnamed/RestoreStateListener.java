/*
 * Hands a saved-state Bundle to the static map view from CListMapView; the constructor argument is
 * not stored.
 */
package unnamed;

import android.os.Bundle;

import com.dordaria.client1998107.view.CListMapView;

public class RestoreStateListener {
      public RestoreStateListener(CListMapView view)
       {
           super();
       }

    public void onRestoreState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }


}
