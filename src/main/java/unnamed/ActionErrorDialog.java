/*
 * Runnable that ActionLoadTask posts to the view's handler when loading throws. It shows the
 * exception's message in an alert with Retry and Close buttons, then marks the view loaded.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ActionView;

final class ActionErrorDialog implements Runnable
{
	/**
	 * Package-visible so the retry and close listeners can reach the ActionView through it.
	 */
	final ActionLoadTask loadTask;
	private Exception error;

	ActionErrorDialog(ActionLoadTask paramActionLoadTask, Exception paramException)
	{
		this.loadTask = paramActionLoadTask;
		this.error = paramException;
	}

	public final void run()
	{
		// Any exception while building or showing the dialog is swallowed, and setLoaded is then
		// skipped because it comes after show().
		try
		{
			new AlertDialog.Builder(ActionView.getActivity(this.loadTask.actionView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.close, new ErrorDialogCloseListener(this)).show();
			ActionView.setLoaded(this.loadTask.actionView, Boolean.valueOf(true));
		}
		catch (Exception localException)
		{
		}
	}
}
