package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives press feedback on special rows. The adapter argument is not kept.
 */
final class PressHighlightTouchListener
    implements android.view.View.OnTouchListener
{

    PressHighlightTouchListener(CListAdapter clistadapter)
    {
        super();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // MOVE keeps the press colour. Any other action, such as UP or CANCEL, restores
        // listcolor1. Returning false lets click listeners still fire.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(com.dordaria.client1998107.R.color.listcolor_press));
        else
        if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
            view.setBackgroundColor(view.getResources().getColor(com.dordaria.client1998107.R.color.listcolor1));
        return false;
    }
}
