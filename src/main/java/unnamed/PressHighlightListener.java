/*
 * Touch feedback for shop cells. Touch down paints listcolor_press, moves keep that colour, and
 * every other action, such as up or cancel, restores listcolor1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;

final class PressHighlightListener implements View.OnTouchListener {

	PressHighlightListener(GridTextAdapter adapter) {

	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(
					view.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			view.setBackgroundColor(
					view.getResources().getColor(R.color.listcolor1));
		}
		// Returning false leaves the event to the cell's click listener.
		return false;
	}
}
