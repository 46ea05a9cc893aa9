/*
 * Handles taps on module entries. An entry with a null or empty action list is ignored. The first
 * action flagged isDefault is chosen, or else the first action. With several actions, the chosen
 * one is dispatched with an InnerItem wrapping the whole entry; with exactly one, it is dispatched
 * alone.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
    private ModulePageLayout layout;
    private ArrayList items;

    public ModuleItemClickListener(ModulePageLayout layout, ArrayList items) {
        this.layout = layout;
        this.items = items;
    }

    @Override
    public void onItemClick(
            AdapterView parent,
            View view,
            int i,
            long l) {
        if (((ModuleInfo) items.get(i)).items == null || ((ModuleInfo) items.get(i)).items.size() <= 0) {
            return;
        }
        ModuleInfo info = (ModuleInfo) items.get(i);
        ActionItem item = (ActionItem) info.items.get(0);
        // The loop stops at the first default. For example, actions [A, B default, C default] pick
        // B, and with no default A stays chosen.
        int j = 0;
        for (; j < info.items.size(); j++) {
            if (((ActionItem) info.items.get(j)).isDefault) {
                item = (ActionItem) info.items.get(j);
                break;
            }
        }
        // Passing the InnerItem gives the dispatcher access to every action of the entry, not just
        // the chosen one.
        if (info.items.size() > 1) {
            InnerItem innerItem = new InnerItem(true, null, info);
            ActionDispatcher.dispatch(ModulePageLayout.getPageContext(layout), item, innerItem);
            return;
        }
        if (info.items.size() == 1 && item != null) {
            ActionDispatcher.dispatch(ModulePageLayout.getPageContext(layout), item, null);
        }
    }
}
