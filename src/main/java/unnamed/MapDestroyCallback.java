/*
 * On destroy, stops the view's location client if one exists, then destroys the map view returned
 * by the static getMapView.
 */
package unnamed;

import com.dordaria.client1998107.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {
	private CListMapView view;
	public MapDestroyCallback(CListMapView clistMapView) {
		view = clistMapView;
	}

	@Override
	public final void onDestroy() {
	    if (CListMapView.getLocationClient(view) != null) {
	        CListMapView.getLocationClient(view).stop();
	    }
	    CListMapView.getMapView().destroy();
	}
}
