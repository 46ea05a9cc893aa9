/*
 * Shows a dialog with the content load error's message on the UI thread, offering retry or close.
 * If building or showing the dialog throws, the same message appears as a long toast instead, so
 * the error still reaches the user.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

final class ContentShowErrorDialogTask implements Runnable
{
	final ContentShowHtmlLoadTask task;
	private Exception error;

	ContentShowErrorDialogTask(ContentShowHtmlLoadTask task, Exception error)
	{
		this.task=task;
		this.error=error;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(ContentShowView.getActivity(task.view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, new ContentShowRetryListener(this))
				.setNegativeButton(R.string.close, new ContentShowCloseListener(this))
				.show();
		}catch(Exception e)
		{
			Toast.makeText(ContentShowView.getActivity(task.view), error.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
