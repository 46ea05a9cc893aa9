/*
 * Holds a ListAdapter row's views, including its action button. The constructor sets none of them,
 * so each stays null until assigned.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of a generic row (listitem) of ListAdapter. */
final class ListItemHolder {
	TextView title;
	TextView addDate;
	TextView summary;
	ImageView icon;
	Button actionButton;

	ListItemHolder(ListAdapter adapter, byte unused) {
	}
}
