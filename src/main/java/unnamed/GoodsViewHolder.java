/*
 * Caches the icon and text views of one related goods row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
	ImageView icon;
	TextView text;
}
