/*
 * Resets the adapter's menu bar, then starts an ImageDownloadTask for the imageUrl of the
 * ActionItem that BaseActivity holds for the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.BaseActivity;

/**
 * The save cell: downloads the picture of the page's ActionItem.
 */
final class SaveImageClickListener implements View.OnClickListener {
	private BaseMenuBarAdapter adapter;

	SaveImageClickListener(BaseMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.reset();
		new ImageDownloadTask(adapter.activity, BaseActivity.getActionItem(adapter.activity).imageUrl).execute();
	}
}
