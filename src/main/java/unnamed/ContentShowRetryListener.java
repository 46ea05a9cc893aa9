/*
 * Keeps the error dialog task and reaches the page view through owner.task.view.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.ContentShowView;

/** Retry button of the load error dialog: fetches the same page again. */
final class ContentShowRetryListener implements DialogInterface.OnClickListener {
	private ContentShowErrorDialogTask owner;

	ContentShowRetryListener(ContentShowErrorDialogTask owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The page is refreshed in its current mode, then the view's loadTask runs on a new
		// thread, so the click returns at once.
		ContentShowView.refreshPage(owner.task.view, ContentShowView.getMode(owner.task.view));
		new Thread(owner.task.view.loadTask).start();
	}
}
