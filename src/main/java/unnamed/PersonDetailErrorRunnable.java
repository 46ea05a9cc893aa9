/*
 * Builds the person page's error dialog from a failed load's exception. The Retry and Close
 * listeners it attaches reach the page through owner, which is therefore not private.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.PersonDetailPageView;

final class PersonDetailErrorRunnable
	implements Runnable
{

	/**
	 * Shows the load error with Retry and Close options.
	 */
	public final void run()
	{
		// A failure while building or showing the dialog is only printed, so run never throws.
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(PersonDetailPageView.getActivity(owner.personDetailPageView));
			builder.setIcon(R.drawable.icon32x32);
			builder.setTitle(R.string.prompt);
			builder.setMessage(error.getMessage());
			builder.setPositiveButton(R.string.retry, new PersonDetailRetryListener(this));
			builder.setNegativeButton(R.string.close, new PersonDetailCloseListener(this));
			builder.show();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		
	}

	/**
	 * The load task that failed; the listeners read its personDetailPageView to find the activity,
	 * the progress dialog and the reload runnable.
	 */
	final PersonDetailLoadTask owner;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadTask loadTask, Exception exception)
	{
		owner = loadTask;
		error = exception;
	}
}
