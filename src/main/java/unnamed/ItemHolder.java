/*
 * Holds the views of one ModulePageAdapter row. The constructor sets nothing, so every field is
 * null until it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	TextView title;
	ImageView icon;
	TextView addDate;
	TextView summary;
	View divider;

	ItemHolder(ModulePageAdapter adapter, byte unused) {
	}
}
