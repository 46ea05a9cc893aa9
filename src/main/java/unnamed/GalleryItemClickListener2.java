/*
 * Item click handler for the gallery view. It picks one action from the tapped gallery item and
 * hands it to ActionDispatcher together with the view's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.view.CListGalleryView;

public final class GalleryItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {

	private CListGalleryView view;

	public GalleryItemClickListener2(CListGalleryView cListGalleryView) {
		this.view = cListGalleryView;
	}

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    	// Positions that are not in the view's current item list are ignored, as are items with a
    	// null or empty action list.
    	if (CListGalleryView.getItems(this.view).size() > 0 && 
    			CListGalleryView.getItems(this.view).size() > position) {
			GalleryItem galleryItem = (GalleryItem)
					CListGalleryView.getItems(
							this.view).get(position);
			if (galleryItem.actions == null || galleryItem.actions.size() <= 0) {	
				return;
			}
			
			// prefer the action flagged as selected, else the first one
			ActionItem item = null;
			// Starts with the first action and replaces it with the first action whose isDefault
			// is true. For actions [A, B(default), C(default)], B is dispatched. With no default,
			// A is dispatched.
			item = (ActionItem)galleryItem.actions.get(0);
			for (int j = 0; j < galleryItem.actions.size(); j++) {
				if (((ActionItem)galleryItem.actions.get(j)).isDefault) {
					item = 
							(ActionItem)galleryItem.actions.get(j);
					break;
				}
			}
			if (item != null) {
				ActionDispatcher.dispatch(
						CListGalleryView.getActivity(this.view),
						item, null);
			}
    	}
    }
}
