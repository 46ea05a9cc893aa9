/*
 * Colours the view's "mText" child with the pressed button colour on touch down and restores the
 * normal colour on touch up. Other actions, such as a cancelled touch, leave the colour as it is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ImgTxtButton;

public final class ImgTxtButtonTouchHandler implements View.OnTouchListener {

    public ImgTxtButtonTouchHandler(ImgTxtButton button) {
    }

    @Override
    public boolean onTouch(
            View view,
            MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
