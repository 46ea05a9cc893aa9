/*
 * Builds one text cell from the module_text layout and styles it from ModuleSettings. The width
 * comes from the column count, the style and colour from whether the item was visited, the size is
 * fixed at 15 with padding 10, and gravity comes from alignment.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.FrameTextView;
import com.dordaria.client1998107.component.ModulePageLayout;

public final class StyledTextModuleView extends LinearLayout {
	public FrameTextView text;
	
	public StyledTextModuleView(ModulePageLayout parent, Context context, ModuleSettings settings, boolean visited) {
		super(context);
        inflate(context, R.layout.module_text, this);
        
        text = (FrameTextView) findViewById(R.id.moduleimage_text);
        // Only styleType above 1 with columns set narrows the cell: page width 720 and 3 columns
        // give (720-20)/3-3 = 230, and styleType 3 also keeps it to one line.
        if (settings.columns > 0 && settings.styleType > 1) {
        	text.getLayoutParams().width = (ModulePageLayout.getPageWidth(parent) - 20) / settings.columns - 3;
        	if (settings.styleType == 3) {
        		text.setSingleLine(true);
        	}
        }
        // Visited cells pass 1 and take highlightColor, all others pass 2 and take textColor.
        text.applyStyle(settings, visited ? 1 : 2, ModulePageLayout.getTextStyle(parent));
		if (visited) {
			text.setTextColor(settings.highlightColor);
		} else {
			text.setTextColor(settings.textColor);
		}
        text.setTextSize(15);
        text.setPadding(10, 10, 10, 10);
        // Alignment values other than 1, 2 and 3 keep the layout's own gravity.
        switch (settings.alignment) {
        case 1:
        	text.setGravity(Gravity.CENTER);
        	break;
        case 2:
        	text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        	break;
        case 3:
        	text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        	break;
        }
    }
}
