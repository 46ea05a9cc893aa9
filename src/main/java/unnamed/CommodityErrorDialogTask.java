/*
 * Shows a dialog with the load error's message on the UI thread. Retry restarts the page's retry
 * runnable, and close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CommodityDetailPageView;

final class CommodityErrorDialogTask implements Runnable
{
	/**
	 * Package-visible so the retry and exit listeners can reach the page view through the load
	 * task.
	 */
	final CommodityLoadTask task;
	private Exception error;

	CommodityErrorDialogTask(CommodityLoadTask task, Exception error)
	{
		this.task=task;
		this.error=error;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(task.view.getBaseActivity())
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, new CommodityErrorRetryClick(this))
				.setNegativeButton(R.string.close, new CommodityErrorExitClick(this))
				.show();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
