/*
 * Inflates the module_gallery layout, keeps its MyGallery in the public gallery field, hides the
 * arrow layout and sets the gallery spacing to -1. scrollForward starts true and is the direction
 * flag PlainGalleryAutoScroller reads and flips.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;
import com.dordaria.client1998107.component.MyGallery;

public final class PlainGalleryLayout extends LinearLayout {
	public MyGallery gallery;
	private RelativeLayout arrowLayout;
	
	boolean scrollForward = true;

	public PlainGalleryLayout(ModulePageLayout parent, Context context) {
		super(context);
        inflate(context, R.layout.module_gallery, this);
        
        gallery = (MyGallery) findViewById(R.id.modulegallery_gallery);
        arrowLayout = (RelativeLayout) findViewById(R.id.arrowlayout);
        arrowLayout.setVisibility(View.GONE);
        gallery.setSpacing(-1);
	}
}
