/*
 * Inflates the module_image layout into this LinearLayout and keeps its FrameImageView in the
 * public image field; the ModulePageLayout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.FrameImageView;
import com.dordaria.client1998107.component.ModulePageLayout;

public final class ImageModuleView extends LinearLayout {
    
	public FrameImageView image;

	public ImageModuleView(ModulePageLayout parent, Context context) {
		super(context);
        inflate(context, R.layout.module_image, this);
        
        // The lookup has to follow inflate, as the view only exists once the layout is attached.
        image = (FrameImageView) findViewById(R.id.moduleimage_image);
	}
}
