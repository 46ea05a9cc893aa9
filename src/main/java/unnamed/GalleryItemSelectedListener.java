package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.component.ModulePageLayout;

/**
 * Keeps the PointGalleryLayout page indicator in step with the gallery's selected position.
 */
public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private PointGalleryLayout galleryView = null;
	
	public GalleryItemSelectedListener(final ModulePageLayout view, PointGalleryLayout pGalleryView) {
		this.galleryView = pGalleryView;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		galleryView.selectPage(arg2);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
		
	}

}
