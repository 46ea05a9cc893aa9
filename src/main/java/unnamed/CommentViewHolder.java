/*
 * Holds a comment row's avatar, name and content views; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;

	CommentViewHolder(CommentAdapter adapter) {
	}
}
