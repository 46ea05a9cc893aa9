package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;

/**
 * Shows press feedback on a file-list row and restores its alternating background when the touch
 * ends.
 */
final class ListItemTouchListener implements View.OnTouchListener{

	private int position;
	
	ListItemTouchListener(FileListAdapter fileListAdapter, int position)
	{
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		
		// ACTION_MOVE keeps the pressed color. Up, cancel and other actions restore the color
		// FileListAdapter chose for this position's parity.
		if (e.getAction() == MotionEvent.ACTION_DOWN) 
		{   
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}else if (e.getAction() == MotionEvent.ACTION_MOVE)
		{
		}else
		{
	        if (this.position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
