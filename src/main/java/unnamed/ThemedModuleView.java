/*
 * Inflates a layout looked up by name through DisplayUtil.getLayoutId and sizes it to the full
 * page width, with a height of five eighths of it, e.g. 720 by 450.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dordaria.client1998107.component.ModulePageLayout;

public final class ThemedModuleView extends LinearLayout {
	public View content;

	public ThemedModuleView(ModulePageLayout parent, Context context, String layoutName) {
		super(context);
		int resId = DisplayUtil.getLayoutId(context, layoutName);
        // View.inflate with this as root returns this view, so content is this LinearLayout itself
        // and gets the size.
        content = View.inflate(context, resId, this);
        LayoutParams p = new LayoutParams(ModulePageLayout.getPageWidth(parent), ModulePageLayout.getPageWidth(parent) * 5 / 8);
        content.setLayoutParams(p);
	}
}
