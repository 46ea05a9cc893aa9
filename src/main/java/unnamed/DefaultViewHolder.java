/*
 * Holds a module row's title and image views; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DefaultViewHolder {
	TextView title;
	ImageView image;

	DefaultViewHolder(ModuleAdapter adapter) {
	}
}
