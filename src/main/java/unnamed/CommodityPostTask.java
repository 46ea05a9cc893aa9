/*
 * Runs on the UI thread to show a failed load status through the page view's showResult, using the
 * page's activity.
 */
package unnamed;

import com.dordaria.client1998107.view.CommodityDetailPageView;

final class CommodityPostTask implements Runnable
{
	private CommodityLoadTask task;
	private ActionListData result;

	CommodityPostTask(CommodityLoadTask task, ActionListData result)
	{
		this.task=task;
		this.result=result;
	}

	@Override
	public final void run()
	{
		task.view.showResult(task.view.getBaseActivity(), result);
	}
}
