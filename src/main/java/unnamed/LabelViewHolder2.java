/*
 * Holds the label row views for LabelListAdapter2. Both fields stay null until they are assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a label row (labelitem). */
final class LabelViewHolder2 {
	TextView text;
	ImageView arrow;

	LabelViewHolder2(LabelListAdapter2 adapter) {
	}
}
