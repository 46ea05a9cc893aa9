/*
 * Recolours the "mText" child of a touched view: the pressed colour on ACTION_DOWN and the normal
 * colour on ACTION_UP. Moves and cancels change nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener implements View.OnTouchListener {

    public ImgTxtButtonTouchListener(ImgTxtButton imgTxtButton) {
    }
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
        }
        // The event is not consumed, so click and other touch handling on the view still take
        // place.
        return false;
    }
}
