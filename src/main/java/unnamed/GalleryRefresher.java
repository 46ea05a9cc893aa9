/*
 * Action callback that shows the gallery view's current page data in its activity through
 * showListInfo.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGalleryView;

public final class GalleryRefresher implements ActionCallback {
	
	private CListGalleryView refresh;
	
	public GalleryRefresher(CListGalleryView clistGalleryView) {
		refresh = clistGalleryView;
	}

	@Override
	public final void onAction() {
		CListGalleryView.getActivity(refresh).showListInfo(CListGalleryView.getPageData(refresh));
	}

}
