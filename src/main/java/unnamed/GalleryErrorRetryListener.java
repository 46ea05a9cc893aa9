/*
 * Handles the retry button of the load error dialog: it shows the view's progress dialog again,
 * then runs the view's load task on a new thread, which dismisses the dialog when done.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGalleryView;

final class GalleryErrorRetryListener implements DialogInterface.OnClickListener {
	
	private GalleryErrorDialogTask task;

	GalleryErrorRetryListener(GalleryErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    CListGalleryView.getProgressDialog(task.task.view).show();
	    new Thread(CListGalleryView.getLoadTask(task.task.view)).start();
	}
}
