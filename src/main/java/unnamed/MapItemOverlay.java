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

/**
 * Marker overlay for gallery items. The first tap on a marker shows its title popup; a second tap
 * on the same marker runs the item's action.
 */
public final class MapItemOverlay extends ItemizedOverlay {
	
	private TextView titleView;
	private CListMapView view;
	private ArrayList items;
	private GeoPoint[] points;
	
	public MapItemOverlay(CListMapView clistMapView, Drawable drawable, ArrayList paramArrayList, MapView paramLocationMapView) {
	    super(drawable, paramLocationMapView);
	    view = clistMapView;
	    // items holds only the items with a marker, so a marker's index is its item's index.
	    items = new ArrayList();
	    // points matches the given list in length. Items without latitude or longitude keep a
	    // null point and get no overlay item.
	    points = new GeoPoint[paramArrayList.size()];
	    for (int i = 0; i < points.length; i++) {
	        if ((((GalleryItem)paramArrayList.get(i)).detail.location.latitude.equals("")) || (((GalleryItem)paramArrayList.get(i)).detail.location.longitude.equals("")))
	            continue;
	        // Coordinates are decimal-degree strings. A non-numeric value makes parseDouble throw
	        // NumberFormatException out of the constructor.
	        points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((GalleryItem)paramArrayList.get(i)).detail.location.latitude)), (int)(1000000.0D * Double.parseDouble(((GalleryItem)paramArrayList.get(i)).detail.location.longitude)));
	        CListMapView.getOverlayItems(view).add(new OverlayItem(points[i], "", ""));
	        items.add(paramArrayList.get(i));
	    }
	}

	@Override
	protected final boolean onTap(int paramInt) {
	    if (CListMapView.getSelectedIndex(view) == paramInt) {
	        GalleryItem item = (GalleryItem)items.get(CListMapView.getSelectedIndex(view));
	        if ((item.actions == null) || (item.actions.size() <= 0)) {
	            return true;
	        }
	        // The first action is the default; the first one marked selected overrides it.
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
	        // Reset before acting, so the next tap on this marker shows the popup again.
	        CListMapView.setSelectedIndex(view, -1);
	        if (actionItem.type == 16) {
	            Intent localIntent = new Intent(CListMapView.getContext(view), MapCardActivity.class);
	            localIntent.putExtra("isExtends", true);
	            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the start work from a
	            // non-Activity context.
	            localIntent.addFlags(268435456);
	            Bundle localBundle = new Bundle();
	            localBundle.putSerializable("mapitem", item.detail.location);
	            localIntent.putExtras(localBundle);
	            CListMapView.getContext(view).startActivity(localIntent);
	            return true;
	        }
	        ActionDispatcher.dispatch(CListMapView.getContext(view), actionItem, null);
	        return true;
	    }
	    GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(view).get(paramInt)).getPoint();
	    // -2 is wrap content, and the popup is anchored at the tapped marker's point.
	    CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, point, 1));
	    CListMapView.getPopupView().setVisibility(View.VISIBLE);
	    titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.title));
	    titleView.setText(((GalleryItem)items.get(paramInt)).detail.location.title);
	    CListMapView.setSelectedIndex(view, paramInt);
	    return true;
	}

	@Override
	public final boolean onTap(GeoPoint paramGeoPoint, MapView paramLocationMapView) {
	    // Any tap on the map hides the popup (8 is GONE), then the base overlay handles it.
	    CListMapView.getPopupView().setVisibility(8);
	    return super.onTap(paramGeoPoint, paramLocationMapView);
	}
}
