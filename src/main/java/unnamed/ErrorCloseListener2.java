package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.PersonDetailPageView;

final class ErrorCloseListener2
	implements android.content.DialogInterface.OnClickListener
{

	/**
	 * Close finishes the activity that hosts the person page.
	 */
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		PersonDetailPageView.getActivity(task.owner.personDetailPageView).finish();
	}

	private ErrorDialogRunnable2 task;

	ErrorCloseListener2(ErrorDialogRunnable2 errordialogrunnable2)
	{
		super();
		task = errordialogrunnable2;
	}
}
