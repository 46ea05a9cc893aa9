/*
 * Holds one option row's label and its type, which OptionListAdapter uses both as the item ID and
 * to pick the row's click action.
 */
package unnamed;

import com.dordaria.client1998107.OptionListActivity;

public final class OptionItem {

    String label = "";
    int type = 0;

    public OptionItem(OptionListActivity optionListActivity, String label, int type) {
        this.label = label;
        this.type = type;
    }
}
