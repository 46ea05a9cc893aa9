package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;

final class PressHighlightTouchListener2
    implements View.OnTouchListener
{

    PressHighlightTouchListener2(ListAdapter listadapter)
    {
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Down shows the press color, and a move keeps it. Any other action,
        // such as up or cancel, restores the normal color.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        else
        if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
        // Returns false so the click listener still receives the touch.
        return false;
    }
}
