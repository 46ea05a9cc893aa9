/*
 * Runnable that, every three seconds until interrupted, steps a PlainGalleryLayout's gallery one
 * cell and reverses at either end. The direction is held in the layout's scrollForward field, not
 * here, and is checked after each step.
 */
package unnamed;

import com.dordaria.client1998107.component.ModulePageLayout;

import java.util.ArrayList;

public final class PlainGalleryAutoScroller implements Runnable {
	private PlainGalleryLayout gallery = null;
	private ArrayList items = null;
	private ModuleSettings settings;
	
	public PlainGalleryAutoScroller(ModulePageLayout pAct, PlainGalleryLayout pGalleryView, ArrayList pItems, ModuleSettings s) {
		this.gallery = pGalleryView;
		this.items = pItems;
		this.settings = s;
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
			// While scrollForward is true it steps toward position 0 and turns round once it gets
			// there.
			if (gallery.scrollForward) {
				gallery.gallery.scrollToPrevious();
				if (gallery.gallery.getSelectedItemPosition() <= 0) {
					gallery.scrollForward = !gallery.scrollForward;
				}
			} else {
				gallery.gallery.scrollToNext();
				// With several columns the far end stops short by the column count: 10 items and 3
				// columns turn at position 6, 10 items and 1 column at 9.
				if (gallery.gallery.getSelectedItemPosition() >= items.size() - 1 - (settings.columns > 1 ? settings.columns : 0)) {
					gallery.scrollForward = !gallery.scrollForward;
				}
			}
		}
	}
}
