/*
 * Prepares the map for the list data in one pass. It sets the zoom level, centre, click handling
 * and built-in zoom controls, then installs a marker overlay holding the items, then attaches a
 * popup view that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListMapView;

public final class MapSetupTask implements Runnable {
	
	private CListMapView mapView;
	
	public MapSetupTask(CListMapView view) {
		this.mapView = view;
	}
	
	@Override
	public final void run() {
		// The first item with coordinates centres the map; with none the map keeps its centre.
		// Degrees times 1e6 give GeoPoint's integer form, e.g. 39.9 becomes 39900000.
		GalleryItem first = null;
		for (Object o : CListMapView.getListData(mapView).items) {
			// Items with an empty latitude or longitude are skipped; the chosen item's strings go
			// to Double.parseDouble below.
			if (!((GalleryItem) o).detail.location.latitude.equals("") && !((GalleryItem) o).detail.location.longitude.equals("")) {
				first = (GalleryItem) o;
				break;
			}
		}
		GeoPoint p = first == null ? null : new GeoPoint(
						(int) (Double.parseDouble(
								first.detail.location.latitude) * 1e6),
						(int) (Double.parseDouble(
								first.detail.location.longitude) * 1e6));
		
		// Zoom 14 is applied whether or not a centre was found.
		CListMapView.getMapController(mapView).setZoom(14);
		
		if (p != null)
			CListMapView.getMapController(mapView).setCenter(p);
		
		CListMapView.getMapController(mapView).enableClick(true);
		
        CListMapView.getMapView().setBuiltInZoomControls(true);
        
		Drawable marker = mapView.getResources().getDrawable(
				R.drawable.map_mark);
		
		// Setting the bounds to the drawable's intrinsic size gives the marker a drawing
		// rectangle; a Drawable with empty bounds draws nothing.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		CListMapView.setOverlay(mapView, new MapItemOverlay(
						mapView, 
						marker,
						CListMapView
								.getListData(mapView).items,
						CListMapView.getMapView()));
		
		CListMapView.getMapView()
				.getOverlays()
				.add(CListMapView.getOverlay(mapView));
		
		// The overlay is registered with the map first and then filled with the map view's overlay
		// items; the refresh below redraws the map with the markers.
		CListMapView.getOverlay(mapView)
				.addItem(
						CListMapView.getOverlayItems(mapView));
		
		CListMapView.getMapView().refresh();
		
		View convertView = CListMapView.
				getActivity(mapView).getLayoutInflater()
				.inflate(
						R.layout.map_popview,
						null);
		CListMapView.setPopupView(convertView);
		
		CListMapView.getMapView().addView(
				CListMapView.getPopupView(),
				new MapView.LayoutParams(
						MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT,
						null,
						0));
		
		// The popup is attached once here but kept gone until something makes it visible.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
