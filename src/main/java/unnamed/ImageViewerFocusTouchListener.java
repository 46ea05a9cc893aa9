/*
 * On every touch, shows the viewer's toolbar. On press or release, it also gives the touched view
 * focus if it lacks focus. Returning false lets the view handle the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ImageViewerFocusTouchListener( ImageViewerActivity activity ) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch( View v, MotionEvent event ) {
		activity.toolbar.show();
		switch ( event.getAction() ) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if ( ! v.hasFocus() )
					v.requestFocus();
		}
		return false;
	}
}
