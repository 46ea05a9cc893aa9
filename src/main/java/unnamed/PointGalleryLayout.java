/*
 * Inflates the module_gallery layout, shows its PointPageView page dots, hides the arrow layout
 * and exposes the MyGallery and dots to callers. selectPage forwards a gallery position to the
 * dots, as GalleryItemSelectedListener does on each selection. scrollForward starts true and is
 * the direction flag PointGalleryAutoScroller reads and flips.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;
import com.dordaria.client1998107.component.MyGallery;
import com.dordaria.client1998107.component.PointPageView;

public final class PointGalleryLayout extends LinearLayout {
	public MyGallery gallery;
	public PointPageView pointView;
	private RelativeLayout arrowLayout;
	
	boolean scrollForward = true;

	public PointGalleryLayout(ModulePageLayout parent, Context context) {
		super(context);
        inflate(context, R.layout.module_gallery, this);
        
        gallery = (MyGallery) findViewById(R.id.modulegallery_gallery);
        arrowLayout = (RelativeLayout) findViewById(R.id.arrowlayout);
        pointView = (PointPageView) findViewById(R.id.arrow_point);
        pointView.setVisibility(View.VISIBLE);
        arrowLayout.setVisibility(View.GONE);
        // Spacing -1 is passed straight to the gallery's setSpacing.
        gallery.setSpacing(-1);
	}

	public final void selectPage(int selected) {
		pointView.setPageIndex(selected);
	}
}
