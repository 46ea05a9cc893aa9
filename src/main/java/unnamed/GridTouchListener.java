/*
 * Touch listener for a grid that keeps nothing from its argument and returns false, so every event
 * goes on to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener
{

    public GridTouchListener(CListGridView view)
    {
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return false;
    }
}
