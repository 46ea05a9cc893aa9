/*
 * Gives a touched view focus on a down or up touch if it lacks focus. It returns false so the view
 * still handles the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.main;

public final class FocusOnTouchListener implements View.OnTouchListener {

	public FocusOnTouchListener(main mainPage) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_DOWN:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
		}

		return false;
	}
}
