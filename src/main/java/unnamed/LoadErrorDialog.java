/*
 * Runnable that GridLoadTask posts after a load throws. On the handler's thread it shows an alert
 * with the exception message and two buttons. Retry reruns the load, and close finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListGridImgTxtView;

final class LoadErrorDialog implements Runnable {

	final GridLoadTask parent;
	private Exception error;

	LoadErrorDialog(GridLoadTask parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	public final void run() {
		// Any exception while building or showing the alert is caught and ignored.
		try {
			new AlertDialog.Builder(CListGridImgTxtView
					.getActivity(this.parent.gridView))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new ErrorRetryListener(this))
					.setNegativeButton(R.string.close,
							new ErrorCloseListener(this)).show();
		} catch (Exception e) {

		}
	}
}
