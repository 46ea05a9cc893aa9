/*
 * On resume, forwards onResume to the map view returned by the static getMapView.
 */
package unnamed;

import com.dordaria.client1998107.view.CListMapView;

public final class MapResumeCallback implements ActionCallback {
	
	public MapResumeCallback(CListMapView mapView) {
	}

	@Override
	public final void onAction() {
	    CListMapView.getMapView().onResume();
	}
}
