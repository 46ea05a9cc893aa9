/*
 * Inflates the module_text layout into this LinearLayout and keeps its FrameTextView in the public
 * text field; the ModulePageLayout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.FrameTextView;
import com.dordaria.client1998107.component.ModulePageLayout;

public final class TextModuleView extends LinearLayout {
    
	public FrameTextView text;

	public TextModuleView(ModulePageLayout parent, Context context) {
		super(context);
        inflate(context, R.layout.module_text, this);
        
        text = (FrameTextView) findViewById(R.id.moduleimage_text);
    }
}
