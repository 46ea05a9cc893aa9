/*
 * Caches a grid shop cell's views together with statusColor, an int kept beside them; the
 * constructor keeps neither argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of a shop cell of the picture-and-text grid (listitemgrid_shop). */
final class ShopItemHolder {
	ImageView icon;
	TextView title;
	RelativeLayout itemBar;
	TextView status;
	TextView promotionPrice;
	TextView originalPrice;
	int statusColor;

	ShopItemHolder(GridTextAdapter adapter, byte b) {
	}
}
