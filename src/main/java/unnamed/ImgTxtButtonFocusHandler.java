/*
 * Gives the child TextView tagged "mText" the pressed button colour while the view holds focus,
 * and restores the normal colour when focus leaves. The button argument is not kept.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ImgTxtButton;

public final class ImgTxtButtonFocusHandler implements View.OnFocusChangeListener {
    public ImgTxtButtonFocusHandler(ImgTxtButton button) {
    }

    @Override
    public void onFocusChange(
            View view,
            boolean hasFocus) {
        if (hasFocus) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
        } else {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
        }
    }
}
