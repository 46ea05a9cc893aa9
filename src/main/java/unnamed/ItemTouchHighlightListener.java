package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;

final class ItemTouchHighlightListener implements View.OnTouchListener {
    ItemTouchHighlightListener(WeiboPersonAdapter adapter) {
    }

    /**
     * Down shows the pressed colour and a move keeps it; up, cancel and other actions restore the
     * normal colour. Returning false lets the click still fire.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        else if (event.getAction() != MotionEvent.ACTION_MOVE)
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        return false;
    }
}
