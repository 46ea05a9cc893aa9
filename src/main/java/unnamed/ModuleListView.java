/*
 * A LinearLayout that inflates the module_list layout into itself and exposes the MyListView found
 * there. The ModulePageLayout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;
import com.dordaria.client1998107.component.MyListView;

public final class ModuleListView extends LinearLayout {
    public MyListView listView;

    public ModuleListView(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        
        inflate(context, R.layout.module_list, this);
        listView = (MyListView) findViewById(R.id.modulelist_list);
    }
}
