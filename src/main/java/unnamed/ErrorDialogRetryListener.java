/*
 * Retry button of the load-error dialog. It shows the progress dialog again and reruns the view's
 * load task on a new thread, which dismisses the dialog when done.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.ActionView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
	private ActionErrorDialog errorDialog;

	ErrorDialogRetryListener(ActionErrorDialog paramActionErrorDialog)
	{
		this.errorDialog = paramActionErrorDialog;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		ActionView.getProgressDialog(this.errorDialog.loadTask.actionView).show();
		new Thread(ActionView.getLoadTask(this.errorDialog.loadTask.actionView)).start();
	}
}
