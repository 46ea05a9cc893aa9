/*
 * Caches the image and text views of one GridAdapter cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a nav bar cell. */
final class GridHolder {
	ImageView image;
	TextView text;

	GridHolder(GridAdapter adapter) {
	}
}
