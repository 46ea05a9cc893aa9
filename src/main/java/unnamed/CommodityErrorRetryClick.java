/*
 * Retry button of the commodity load error dialog. It shows the loading dialog again and runs the
 * page's retry runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CommodityDetailPageView;

final class CommodityErrorRetryClick implements DialogInterface.OnClickListener
{
	private CommodityErrorDialogTask task;

	CommodityErrorRetryClick(CommodityErrorDialogTask task)
	{
		this.task=task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getLoadingDialog(task.task.view).show();
		new Thread(CommodityDetailPageView.getRetryRunnable(task.task.view)).start();
	}
}
