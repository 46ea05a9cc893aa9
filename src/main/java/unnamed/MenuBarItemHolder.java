/*
 * Holds a menu bar cell's icon and name views. The constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one menu bar cell.
 */
final class MenuBarItemHolder {
	ImageView icon;
	TextView name;

	MenuBarItemHolder(android.widget.BaseAdapter adapter) {
	}
}
