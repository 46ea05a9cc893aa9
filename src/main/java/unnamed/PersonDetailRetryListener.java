/*
 * Positive button of the person page's error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.PersonDetailPageView;

final class PersonDetailRetryListener
	implements android.content.DialogInterface.OnClickListener
{

	/**
	 * Retry reruns the page's reload runnable on a new thread and shows the loading dialog.
	 */
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		(new Thread(PersonDetailPageView.getLoadTask(task.owner.personDetailPageView))).start();
		// The progress dialog is shown after the thread starts, so the reload may already be
		// running when it appears; each press starts a fresh thread.
		PersonDetailPageView.getProgressDialog(task.owner.personDetailPageView).show();
	}

	private PersonDetailErrorRunnable task;

	PersonDetailRetryListener(PersonDetailErrorRunnable errorRunnable)
	{
		super();
		task = errorRunnable;
	}
}
