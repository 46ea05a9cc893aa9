/*
 * Marker overlay for gallery items on a Baidu map. The constructor turns each item that has both
 * coordinates into an overlay item and adds it to the view's shared list. A first tap on a marker
 * shows the popup with the item's location title and remembers the index. A second tap on the same
 * marker runs the item's default action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dordaria.client1998107.MapCardActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListMapView;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	
	private TextView titleView;
	private CListMapView view;
	private ArrayList items;
	private GeoPoint[] points;
	
	public MapItemOverlay(CListMapView clistMapView, Drawable drawable, ArrayList galleryItems, MapView mapView) {
	    super(drawable, mapView);
	    view = clistMapView;
	    // items holds only the items with a marker, so a marker's index is its item's index.
	    items = new ArrayList();
	    // points matches the given list in length. Items without latitude or longitude keep a
	    // null point and get no overlay item.
	    points = new GeoPoint[galleryItems.size()];
	    for (int i = 0; i < points.length; i++) {
	        // Latitude and longitude must be numeric text or empty: an empty value skips the item,
	        // and any other non-numeric text makes parseDouble throw NumberFormatException.
	        if ((((GalleryItem)galleryItems.get(i)).detail.location.latitude.equals("")) || (((GalleryItem)galleryItems.get(i)).detail.location.longitude.equals("")))
	            continue;
	        // Degrees are stored as integer millionths for GeoPoint, so a latitude of "39.915"
	        // becomes 39915000.
	        points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((GalleryItem)galleryItems.get(i)).detail.location.latitude)), (int)(1000000.0D * Double.parseDouble(((GalleryItem)galleryItems.get(i)).detail.location.longitude)));
	        CListMapView.getOverlayItems(view).add(new OverlayItem(points[i], "", ""));
	        items.add(galleryItems.get(i));
	    }
	}

	@Override
	protected final boolean onTap(int index) {
	    // A tap on the marker that is already selected runs its action; any other tap selects that
	    // marker and shows the popup below.
	    if (CListMapView.getSelectedIndex(view) == index) {
	        GalleryItem item = (GalleryItem)items.get(CListMapView.getSelectedIndex(view));
	        if ((item.actions == null) || (item.actions.size() <= 0)) {
	            return true;
	        }
	        // The default action is the first one flagged isDefault; if none is flagged, the first
	        // action is used.
	        ActionItem actionItem = (ActionItem)item.actions.get(0);
	        for (int j = 0; j < item.actions.size(); j++)
	        {
	            if (((ActionItem)item.actions.get(j)).isDefault) {
	                actionItem = (ActionItem)item.actions.get(j);
	                break;
	            }
	        }
	        if (actionItem == null) {
	            return true;
	        }
	        // Clearing the selection means the next tap on this marker shows its popup again
	        // instead of repeating the action.
	        CListMapView.setSelectedIndex(view, -1);
	        // Type 16 opens MapCardActivity with the item's location instead of dispatching the
	        // action.
	        if (actionItem.type == 16) {
	            Intent intent = new Intent(CListMapView.getContext(view), MapCardActivity.class);
	            intent.putExtra("isExtends", true);
	            // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            Bundle bundle = new Bundle();
	            bundle.putSerializable("mapitem", item.detail.location);
	            intent.putExtras(bundle);
	            CListMapView.getContext(view).startActivity(intent);
	            return true;
	        }
	        ActionDispatcher.dispatch(CListMapView.getContext(view), actionItem, null);
	        return true;
	    }
	    GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(view).get(index)).getPoint();
	    // The popup wraps its content and is anchored at the tapped marker's point.
	    CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, MapView.LayoutParams.CENTER_HORIZONTAL));
	    CListMapView.getPopupView().setVisibility(View.VISIBLE);
	    // The title view is looked up in the popup on each tap and gets the tapped item's location
	    // title.
	    titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.title));
	    titleView.setText(((GalleryItem)items.get(index)).detail.location.title);
	    CListMapView.setSelectedIndex(view, index);
	    return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView mapView) {
	    // Any tap on the map hides the popup, then the base overlay handles it.
	    CListMapView.getPopupView().setVisibility(View.GONE);
	    return super.onTap(point, mapView);
	}
}
