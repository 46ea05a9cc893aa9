/*
 * Holds the title, image, content and date views of a ModuleAdapter row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ForumViewHolder {
	TextView title;
	ImageView image;
	TextView content;
	TextView date;

	ForumViewHolder(ModuleAdapter adapter) {
	}
}
