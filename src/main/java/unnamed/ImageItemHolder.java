/*
 * Caches a shop row's image and text views, plus statusColor, a plain int stored beside them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a shop row (listitem_shop_b / listitem_shop_s) of ListAdapter. */
final class ImageItemHolder {
	ImageView icon;
	ImageView source;
	TextView title;
	TextView originalPrice;
	TextView promotionPrice;
	TextView dealNumber;
	TextView status;
	int statusColor;

	ImageItemHolder(ListAdapter adapter, byte unused) {
	}
}
