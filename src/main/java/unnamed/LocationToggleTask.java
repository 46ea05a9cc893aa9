/*
 * Flips the map view's locating flag and brings the location client, compass and button image in
 * line with the new state. Turning on starts the client if needed, applies the location options,
 * requests a fix, enables the compass and shows the on icon. Turning off stops a started client,
 * disables the compass and shows the off icon.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListMapView;

final class LocationToggleTask implements Runnable {

	private LocationToggleListener owner;

	LocationToggleTask(LocationToggleListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		// The flag is flipped first, so the branch below acts on the new state.
		CListMapView.setLocating(this.owner.mapView,
				!CListMapView.isLocating(this.owner.mapView));
		if (CListMapView.isLocating(this.owner.mapView)) {
			// The started check avoids starting a client that is already running; the off branch
			// likewise stops only a started client.
			if (!CListMapView.getLocationClient(this.owner.mapView)
					.isStarted()) {
				CListMapView.getLocationClient(this.owner.mapView)
						.start();
			}

			CListMapView.setLocationOption(this.owner.mapView);
			CListMapView.getLocationClient(this.owner.mapView)
					.requestLocation();

			CListMapView.getLocationOverlay(this.owner.mapView)
					.enableCompass();
			CListMapView
					.getLocationButton(this.owner.mapView)
					.setBackgroundResource(
							R.drawable.map_icon_location_on);
		} else {
			if (CListMapView.getLocationClient(this.owner.mapView)
					.isStarted()) {
				CListMapView.getLocationClient(this.owner.mapView)
						.stop();
			}

			CListMapView.getLocationOverlay(this.owner.mapView)
					.disableCompass();
			CListMapView
					.getLocationButton(this.owner.mapView)
					.setBackgroundResource(
							R.drawable.map_icon_location_off);
		}
	}
	
}
