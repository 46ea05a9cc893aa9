/*
 * Runnable that, every three seconds until interrupted, steps a PointGalleryLayout's gallery one
 * cell and reverses direction at the ends through the layout's scrollForward flag.
 */
package unnamed;

import com.dordaria.client1998107.component.ModulePageLayout;

import java.util.ArrayList;

public final class PointGalleryAutoScroller implements Runnable {
	private PointGalleryLayout galleryView = null;
	private ArrayList items = null;
	
	public PointGalleryAutoScroller(ModulePageLayout pAct, PointGalleryLayout pGalleryView, ArrayList pItems) {
		this.galleryView = pGalleryView;
		this.items = pItems;
	}

	@Override
	public final void run() {
		// Bounces the gallery back and forth every three seconds
		while (true) {
			// An interrupt ends the loop (the page has gone).
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}
			// The position is read before stepping, so the turn depends on where the gallery was:
			// with 5 items, stepping on from position 4 flips the flag, and stepping back from 0
			// does the same.
			int position = galleryView.gallery.getSelectedItemPosition();
			if (galleryView.scrollForward) {
				galleryView.gallery.scrollToPrevious();
				if (position <= 0) {
					galleryView.scrollForward = !galleryView.scrollForward;
				}
			} else {
				galleryView.gallery.scrollToNext();
				if (position >= items.size() - 1) {
					galleryView.scrollForward = !galleryView.scrollForward;
				}
			}
		}
	}
}
