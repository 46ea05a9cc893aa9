/*
 * Inflates the module_list layout into this LinearLayout and keeps its MyListView in the public
 * list field; the ModulePageLayout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;
import com.dordaria.client1998107.component.MyListView;

public final class SimpleListModuleView extends LinearLayout {
	public MyListView list;
	
	public SimpleListModuleView(ModulePageLayout parent, Context context) {
		super(context);
        inflate(context, R.layout.module_list, this);
        
        list = (MyListView) findViewById(R.id.modulelist_list);
	}
	
}
