/*
 * Handles touches on the HTML-mode view. When webModeInfo asks for auto-hiding and the toolbar is
 * showing, a touch hides it and shows the go-back and menu buttons instead. On press or release,
 * it also gives the touched view focus. Returning false leaves the event to the view, so scrolling
 * and taps still work.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener {
	private HtmlModeActivity activity;
	public HtmlModeTouchListener( HtmlModeActivity b ) {
		activity = b;
	}
	@Override
	public final boolean onTouch( View v, MotionEvent event ) {
		// The visibility test makes the swap happen once per toolbar reveal, not on every move
		// event.
		if ( activity.webModeInfo.autoHideToolbar && HtmlModeActivity.getToolbar( activity ).getVisibility() == View.VISIBLE ) {
			HtmlModeActivity.getToolbar( activity ).setVisibility( View.GONE );
			HtmlModeActivity.getGoBackButton( activity ).setVisibility( View.VISIBLE );
			HtmlModeActivity.getMenuButton( activity ).setVisibility( View.VISIBLE );
		}
		switch ( event.getAction() ) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if ( ! v.hasFocus() )
					v.requestFocus();
		}
		return false;
	}
}
