/*
 * Inflates the module_gird layout into this LinearLayout and keeps its MyGridView in the public
 * grid field; the ModulePageLayout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;
import com.dordaria.client1998107.component.MyGridView;

public final class GridModuleView extends LinearLayout {
	public MyGridView grid;

	public GridModuleView(ModulePageLayout parent, Context context) {
		super(context);
        inflate(context, R.layout.module_gird, this);
        grid = (MyGridView) findViewById(R.id.modulegrid_grid);
	}
}
