/*
 * Inflates the module_search layout and exposes its EditText as input and its TextView as button;
 * SearchClickListener reads input on each click. The ModulePageLayout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;

public final class SearchModuleView extends LinearLayout {
	public EditText input;
	public TextView button;

	public SearchModuleView(ModulePageLayout parent, Context context) {
		super(context);
        inflate(context, R.layout.module_search, this);
        
        input = (EditText) findViewById(R.id.modulesearch_text);
        button = (TextView) findViewById(R.id.modulesearch_btn);
	}
}
