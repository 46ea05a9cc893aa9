/*
 * Handles the close button of the load-error dialog by finishing the activity that hosts the grid
 * view whose load failed.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGridView;

final class ErrorDialogCloseListener2 implements
		DialogInterface.OnClickListener {
	
	private GridErrorDialogTask owner;

	ErrorDialogCloseListener2(GridErrorDialogTask task) {
		this.owner = task;
	}
	
	@Override
	public void onClick(final DialogInterface dialog,
			final int which) {
		CListGridView.getActivity(this.owner.owner.gridView).finish();
	}
	
}
