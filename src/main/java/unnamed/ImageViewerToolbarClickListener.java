/*
 * Each click flips the image viewer's toolbar between shown and hidden through its toggle method.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.ImageViewerActivity;

public final class ImageViewerToolbarClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	public ImageViewerToolbarClickListener( ImageViewerActivity activity ) {
		this.activity = activity;
	}
	@Override
	public final void onClick( View v ) {
		activity.toolbar.toggle();
	}
}
