/*
 * Swaps a rounded-list row's background between pressed and released drawables. The shape depends
 * on the row's place among the adapter's items: top, bottom, middle, or one fully rounded row when
 * the list has a single item. ACTION_DOWN sets the pressed look, ACTION_MOVE keeps it, and every
 * other action, including up and cancel, restores the normal look. It returns false, so click
 * handling still receives the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;

final class ItemTouchListener implements View.OnTouchListener
{
    private OptionListAdapter owner;
    private int position;
    
    ItemTouchListener(OptionListAdapter a, int p)
    {
        owner = a;
        position = p;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN)
        {
            if (position == 0)
            {
                // Size is read on each touch. With size 1, row 0 is both first and last and gets
                // the round shape; with size 3, rows 0, 1 and 2 get top, center and bottom.
                if (position == owner.items.size() - 1)
                {
                    view.setBackgroundResource(R.drawable.roundlistview_item_round_down);
                }
                else
                {
                    view.setBackgroundResource(R.drawable.roundlistview_item_top_down);
                }
            }
            else if (position == owner.items.size() - 1)
            {
                view.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
            }
            else
            {
                view.setBackgroundResource(R.drawable.roundlistview_item_center_down);
            }
        }
        else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE)
        {
            ;
        }
        else
        {
            if (position == 0)
            {
                if (position == owner.items.size() - 1)
                {
                    view.setBackgroundResource(R.drawable.roundlistview_item_round_up);
                }
                else
                {
                    view.setBackgroundResource(R.drawable.roundlistview_item_top_up);
                }
            }
            else if (position == owner.items.size() - 1)
            {
                view.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
            }
            else
            {
                view.setBackgroundResource(R.drawable.roundlistview_item_center_up);
            }
        }
        return false;
    }
}
