/*
 * Close button of the load error dialog. It reaches the grid view through the dialog's
 * GridLoadTask and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGridImgTxtView;

final class ErrorCloseListener implements android.content.DialogInterface.OnClickListener {

	private LoadErrorDialog parent;

	ErrorCloseListener(LoadErrorDialog parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGridImgTxtView.getActivity(this.parent.parent.gridView).finish();
	}

}
