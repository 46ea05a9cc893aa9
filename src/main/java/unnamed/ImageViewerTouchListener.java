/*
 * Shows the image viewer's toolbar on every touch event. It returns false, so the view underneath
 * still receives and handles the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ImageViewerTouchListener( ImageViewerActivity activity ) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch( View v, MotionEvent event ) {
		activity.toolbar.show();
		return false;
	}
}
