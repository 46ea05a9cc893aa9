/*
 * Holds the same two views as the other label holders but accepts any BaseAdapter. Nothing is
 * assigned at construction.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of a label row (labelitem). */
final class LabelViewHolder {
	TextView text;
	ImageView arrow;

	LabelViewHolder(BaseAdapter adapter) {
	}
}
