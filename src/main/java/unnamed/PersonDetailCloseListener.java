/*
 * Gives the person page's load-error dialog its close action, reaching the page view through the
 * error runnable's load task owner, which is not private.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.PersonDetailPageView;

final class PersonDetailCloseListener
	implements android.content.DialogInterface.OnClickListener
{

	/**
	 * Close finishes the activity that hosts the person page.
	 */
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		PersonDetailPageView.getActivity(task.owner.personDetailPageView).finish();
	}

	private PersonDetailErrorRunnable task;

	PersonDetailCloseListener(PersonDetailErrorRunnable errorRunnable)
	{
		super();
		task = errorRunnable;
	}
}
