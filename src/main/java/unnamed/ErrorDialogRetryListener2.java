/*
 * Handles the retry button of the load-error dialog: it shows the grid view's progress dialog
 * again and reruns the grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGridView;

final class ErrorDialogRetryListener2 implements
		DialogInterface.OnClickListener {
	
	private GridErrorDialogTask owner;

	ErrorDialogRetryListener2(GridErrorDialogTask task) {
		this.owner = task;
	}

	@Override
	public void onClick(final DialogInterface dialog,
			final int which) {
		CListGridView
				.getProgressDialog(this.owner.owner.gridView)
				.show();
		new Thread(
				CListGridView.getLoadTask(
						this.owner.owner.gridView))
				.start();
	}

}
