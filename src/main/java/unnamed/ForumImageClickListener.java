/*
 * Click handler bound to one module row. It launches ImageViewDialogActivity from the adapter's
 * context and passes the forum image URL as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;

/**
 * Opens the image viewer on the forum post's picture of a wall row.
 */
final class ForumImageClickListener implements View.OnClickListener {
	private ModuleAdapter adapter;
	private ModuleInfo data;

	ForumImageClickListener(ModuleAdapter adapter, ModuleInfo data) {
		this.adapter = adapter;
		this.data = data;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		// Requires data.content and its forum to be non-null when the row is clicked.
		intent.putExtra("SourceID", data.content.forum.imageUrl);
		adapter.context.startActivity(intent);
	}
}
