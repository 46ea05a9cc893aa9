/*
 * Holds a label row's text and arrow views. The constructor assigns neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a label row (labelitem). */
final class LabelHolder {
	TextView text;
	ImageView arrow;

	LabelHolder(LabelAdapter adapter) {
	}
}
