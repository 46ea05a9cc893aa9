/*
 * Button listener that posts a location toggle to the map view's handler rather than toggling
 * inside the click itself.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListMapView;

public final class LocationToggleListener implements View.OnClickListener {

	final CListMapView mapView;

	public LocationToggleListener(CListMapView contextIn) {
		this.mapView = contextIn;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(mapView).post(new LocationToggleTask(this));
	}

}
