/*
 * Shows the load-error dialog for a failed grid load and runs on the grid view's handler, where
 * GridLoadTask2 posts it. The exception's message becomes the dialog text, with retry and close
 * buttons wired to the two listeners.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListGridView;

final class GridErrorDialogTask implements Runnable {
	
	private Exception error;
	
	final GridLoadTask2 owner;

	GridErrorDialogTask(GridLoadTask2 task, Exception ex) {
		this.owner = task;
		this.error = ex;
	}
	
	@Override
	public final void run() {
		try {
			AlertDialog errorDialog = new AlertDialog.Builder(
					CListGridView
							.getActivity(this.owner.gridView))
					.setIcon(
							R.drawable.icon32x32)
					.setTitle(
							R.string.prompt)
					.setMessage(
							this.error.getMessage())
					.setPositiveButton(
							R.string.retry,
							new ErrorDialogRetryListener2(this))
					.setNegativeButton(
							R.string.close,
							new ErrorDialogCloseListener2(
									this)).create();
			errorDialog.show();
		} catch (Exception ex) {
		}
	}
	
}
