package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;

final class ItemTouchHighlightListener implements View.OnTouchListener {
    ItemTouchHighlightListener(WeiboPersonAdapter adapter) {
    }

    /**
     * 0 is ACTION_DOWN and 2 is ACTION_MOVE. Up, cancel and other actions restore the normal
     * colour. Returning false lets the click still fire.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0)
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        else if (event.getAction() != 2)
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        return false;
    }
}
