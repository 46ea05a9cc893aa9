package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives press feedback on standard rows. The position must be the one getView bound, so that
 * parity picks the same colour. For example, row 3 returns to listcolor1.
 */
final class RowTouchListener
    implements android.view.View.OnTouchListener
{

    RowTouchListener(CListAdapter clistadapter, int position)
    {
        super();
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // MOVE keeps the press colour; UP, CANCEL and other actions restore the row colour.
        // Returning false leaves the event to the click listener.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(com.dordaria.client1998107.R.color.listcolor_press));
        else
        if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
        {
            if(position % 2 == 1)
                view.setBackgroundColor(view.getResources().getColor(com.dordaria.client1998107.R.color.listcolor1));
            else
                view.setBackgroundColor(view.getResources().getColor(com.dordaria.client1998107.R.color.listcolor2));
        }
        return false;
    }

    private int position;
}
