package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Click handler for adapter views over ModuleInfo entries; the click position indexes that list
 * directly.
 */
public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	private ArrayList items = null;
	private ModulePageLayout layout = null;
	
	public ModuleItemClickListener(ModulePageLayout pLayout, ArrayList pItems) {
		this.layout = pLayout;
		this.items = pItems;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Entries with no action items ignore the click.
    	if (((ModuleInfo)items.get(position)).items == null || ((ModuleInfo)items.get(position)).items.size() <= 0) {
    		return;
    	}
    	ModuleInfo module = (ModuleInfo)items.get(position);
		// The first item marked default wins; with none marked, the first item is used.
		ActionItem action = (ActionItem)module.items.get(0);
		for (int i = 0; i < module.items.size(); i++) {
			if ( ((ActionItem)module.items.get(i)).isDefault ) {
				action = (ActionItem)module.items.get(i);
				break;
			}
		}
		// Several items pass the module along as an InnerItem; a single item dispatches alone.
		if (module.items.size() > 1) {
			InnerItem inner = new InnerItem(true, null, module);
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(layout), action, inner);
		} else if (module.items.size() == 1 && action != null) {
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(layout), action, null);
		}
    }

}
