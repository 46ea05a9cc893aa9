/*
 * Per-row touch listener. It paints the pressed colour on down and restores the row's stripe
 * colour when the gesture ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;

/**
 * Press highlight for full list rows. A move keeps the highlight.
 */
final class FullListRowTouchListener implements View.OnTouchListener {

	/**
	 * Row index in the list; its parity picks the colour to restore.
	 */
	private int position;

	FullListRowTouchListener(FullListAdapter fulllistadapter, int position) {

		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {

		// Any action other than down and move, such as up or cancel, takes the restore branch.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor_press));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			// Restores the stripe by position parity, the same rule as FullListAdapter. Row 3 gets
			// listcolor1 and row 4 gets listcolor2.
			if (this.position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor2));
			}
		}
		// Returning false lets the row's click listener still fire.
		return false;
	}
}
