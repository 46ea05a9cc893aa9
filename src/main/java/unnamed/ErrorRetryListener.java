/*
 * Retry button of the load error dialog. It shows the grid view's progress dialog again, which
 * GridLoadTask dismissed on failure, and reruns the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGridImgTxtView;

final class ErrorRetryListener implements android.content.DialogInterface.OnClickListener {

	private LoadErrorDialog parent;

	ErrorRetryListener(LoadErrorDialog parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {		
		CListGridImgTxtView.getProgressDialog(this.parent.parent.gridView).show();
		(new Thread(CListGridImgTxtView.getLoadTask(this.parent.parent.gridView))).start();
	}
}
