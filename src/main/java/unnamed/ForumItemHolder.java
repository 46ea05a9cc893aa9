/*
 * Caches the text views of a forum row once the adapter has inflated it.
 */
package unnamed;

import android.widget.TextView;

/** Views of a forum row (listitem_forum) of ListAdapter. */
final class ForumItemHolder {
	TextView title;
	TextView creator;
	TextView createTime;
	TextView pageView;
	TextView replyNumber;

	ForumItemHolder(ListAdapter adapter, byte unused) {
	}
}
