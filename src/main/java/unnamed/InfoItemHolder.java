/*
 * Caches the title, summary and creation time views of one info row.
 */
package unnamed;

import android.widget.TextView;

/** Views of an info row (listitem_info) of ListAdapter. */
final class InfoItemHolder {
	TextView title;
	TextView summary;
	TextView createTime;

	InfoItemHolder(ListAdapter adapter, byte unused) {
	}
}
