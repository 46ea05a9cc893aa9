/*
 * Caches a gallery shop cell's image, title and two price views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a shop cell of the gallery (listitemgallery_shop). */
final class ShopItemHolder2 {
	ImageView image;
	TextView title;
	TextView promotionPrice;
	TextView originalPrice;

	ShopItemHolder2(GalleryItemAdapter adapter, byte b) {
	}
}
