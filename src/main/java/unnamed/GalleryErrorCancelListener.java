/*
 * Handles the close button of the load error dialog by finishing the activity that hosts the
 * gallery view, reached through the dialog task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGalleryView;

final class GalleryErrorCancelListener implements DialogInterface.OnClickListener {
	
	private GalleryErrorDialogTask task;

	GalleryErrorCancelListener(GalleryErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		  CListGalleryView.getActivity(task.task.view).finish();
	}
}
