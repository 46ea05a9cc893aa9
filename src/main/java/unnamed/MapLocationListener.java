/*
 * Follows the device location. Each non-null fix is copied into the view's location data and
 * pushed to the location overlay, the map is refreshed, and then the map animates to the fix.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dordaria.client1998107.view.CListMapView;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView view;
	
	public MapLocationListener(CListMapView clistMapView) {
		view = clistMapView;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location != null) {
			CListMapView.getLocationData(view).latitude = location.getLatitude();
			CListMapView.getLocationData(view).longitude = location.getLongitude();
			CListMapView.getLocationData(view).accuracy = location.getRadius();
			CListMapView.getLocationData(view).direction = location.getDerect();
			CListMapView.getLocationOverlay(view).setData(CListMapView.getLocationData(view));
			CListMapView.getMapView().refresh();
			// Coordinates are scaled by 1E6 to GeoPoint's integer form, and a message with what 1
			// from the view's handler is passed along with the animation.
			CListMapView.getMapController(view).animateTo(new GeoPoint((int)(CListMapView.getLocationData(view).latitude * 1E6),
		            (int)(CListMapView.getLocationData(view).longitude * 1E6)), CListMapView.getHandler(view).obtainMessage(1));
		}
	}
	
  @Override
  public final void onReceivePoi(BDLocation location)
  {
  }
}
