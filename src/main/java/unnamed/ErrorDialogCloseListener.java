/*
 * Close button of the load-error dialog. It finishes the activity hosting the ActionView, reached
 * through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.ActionView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener
{
	private ActionErrorDialog errorDialog;

	ErrorDialogCloseListener(ActionErrorDialog paramActionErrorDialog)
	{
		this.errorDialog = paramActionErrorDialog;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		ActionView.getActivity(this.errorDialog.loadTask.actionView).finish();
	}
}
