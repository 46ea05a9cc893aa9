/*
 * Switches the view's child TextView tagged "mText" to the pressed button colour on gaining focus
 * and back to the normal colour on losing it. The ImgTxtButton argument is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {
    public ImgTxtButtonFocusListener(ImgTxtButton imgTxtButton) {
    }
    
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
        } else {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
        }
    }
}
