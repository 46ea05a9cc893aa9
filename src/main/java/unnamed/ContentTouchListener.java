/*
 * Handles touches on the content view: unless the item's style is 1, any touch hides the overlay
 * and shows the top panel and toolbar. A move lets the main view take touches only at the left
 * scroll edge while swiping right. Returning false leaves each event to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {

	private ContentShowView view;
	private ActionItem item;
	
	public ContentTouchListener(ContentShowView view, ActionItem item) {
		this.view = view;
		this.item = item;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Any touch outside style 1 hides the overlay and shows both bars.
		if(item.style != 1) {
			view.getOverlayView().setVisibility(View.GONE);
			ContentShowView.getTopPanel(view).setVisibility(View.VISIBLE);
			view.getToolBar().setVisibility(View.VISIBLE);
		}
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN: {
				view.setDownX(event.getX());
				if(!v.hasFocus()) v.requestFocus();
				break;
			}
			case MotionEvent.ACTION_UP: {
				if(!v.hasFocus()) v.requestFocus();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				view.setMoveX(event.getX());
				// E.g. down at x=100 and move to 160 give 100 - 160 = -60, so with scrollX 0 the
				// main view becomes touchable.
				if(v.getScrollX() == 0 && (view.getDownX() - view.getMoveX()) < 0) {
					ContentShowView.getActivity(view).mainView.setTouchable(true);
				}
				else {
					ContentShowView.getActivity(view).mainView.setTouchable(false);
				}
				break;
			}
		}
		return false;
	}

}
