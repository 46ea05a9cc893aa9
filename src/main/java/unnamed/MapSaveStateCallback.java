/*
 * When state is saved, stores the map view's instance state in the given bundle.
 */
package unnamed;

import android.os.Bundle;

import com.dordaria.client1998107.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateCallback {

	public MapSaveStateCallback(CListMapView mapView) {
	}

	@Override
	public final void saveState(Bundle outState) {
	    CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
