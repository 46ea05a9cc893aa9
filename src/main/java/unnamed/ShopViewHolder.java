/*
 * Caches a shop row's title, summary and image; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopViewHolder {
	TextView title;
	TextView summary;
	ImageView image;

	ShopViewHolder(ModuleAdapter adapter) {
	}
}
