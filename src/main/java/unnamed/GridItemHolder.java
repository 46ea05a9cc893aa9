/*
 * Caches the image, title and summary views so the adapter can fill a recycled cell without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a plain cell of the picture-and-text grid (MyGridImageTextItem). */
final class GridItemHolder {
	ImageView image;
	TextView title;
	TextView summary;

	GridItemHolder(GridTextAdapter adapter, byte b) {
	}
}
