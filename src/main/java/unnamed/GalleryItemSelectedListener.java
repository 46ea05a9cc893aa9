/*
 * Keeps the page dots of a PointGalleryLayout in step with the gallery by passing each selected
 * position to selectPage; the ModulePageLayout argument is never stored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.component.ModulePageLayout;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private PointGalleryLayout galleryView = null;
	
	public GalleryItemSelectedListener(final ModulePageLayout view, PointGalleryLayout pGalleryView) {
		this.galleryView = pGalleryView;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		galleryView.selectPage(position);
	}

	/**
	 * A cleared selection changes nothing, so the dots keep their last index.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}

}
