/*
 * Back listener that reloads the gallery view whenever back is reported.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGalleryView;

public final class GalleryReloadCallback implements BackListener {
	private CListGalleryView view;
	
	public GalleryReloadCallback(CListGalleryView clistGalleryView) {
		view = clistGalleryView;
	}

	@Override
	public final void onBack() {
		CListGalleryView.reload(view);
	}
}
