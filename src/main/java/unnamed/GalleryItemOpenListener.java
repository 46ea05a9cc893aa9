/*
 * Handles a tap on a gallery cell by sending one of the module's ActionItems to ActionDispatcher
 * with the layout's page context; a null or empty item list does nothing.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.component.ModulePageLayout;

public final class GalleryItemOpenListener implements View.OnClickListener {
	private ModuleInfo module = null;
	private ModulePageLayout layout = null;
	
	public GalleryItemOpenListener(ModulePageLayout pLayout, ModuleInfo pModule) {
		this.layout = pLayout;
		this.module = pModule;
	}

	@Override
    public final void onClick(View v) {
    	if (module.items == null || module.items.size() <= 0) {
    		return;
    	}
		// Item 0 is the fallback; the first item with isDefault set replaces it, e.g. flags false,
		// true, true pick index 1.
		ActionItem action = (ActionItem)module.items.get(0);
		for (int i = 0; i < module.items.size(); i++) {
			if ( ((ActionItem)module.items.get(i)).isDefault ) {
				action = (ActionItem)module.items.get(i);
				break;
			}
		}
		// With several items an InnerItem wrapping the whole module goes along; a lone item is
		// dispatched by itself.
		if (module.items.size() > 1) {
			InnerItem inner = new InnerItem(true, null, module);
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(layout), action, inner);
		} else if (module.items.size() == 1 && action != null) {
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(layout), action, null);
		}
    }

}
