/*
 * Loads a commodity detail page off the UI thread. A loading flag on the view keeps a second run
 * from fetching while one is in progress. On success the HTML is handed to the view and the
 * loading dialog is closed. A failed status is posted to the UI thread as a CommodityPostTask, and
 * an exception posts a CommodityErrorDialogTask.
 */
package unnamed;

import com.dordaria.client1998107.view.CommodityDetailPageView;

public final class CommodityLoadTask implements Runnable
{
	final CommodityDetailPageView view;

	public CommodityLoadTask(CommodityDetailPageView view)
	{
		this.view=view;
	}

	@Override
	public final void run()
	{
		// A run that finds the flag already set returns at once and leaves the dialog as it is.
		if(!CommodityDetailPageView.isLoading(view))
		{
			CommodityDetailPageView.setLoading(view, true);
			AppHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
			try
			{
				CommodityDetailPageView.setResult(
					view,
					AppHelper.fetchContentShow(
						view.getBaseActivity(),
						CommodityDetailPageView.getItem(view).zid,
						CommodityDetailPageView.getItem(view).actionId,
						"",
						CommodityDetailPageView.getItem(view).actionParam,
						1,
						0,
						"",
						"",
						200,
						CommodityDetailPageView.getItem(view),
						true
					)
				);
				AppHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
				if(!CommodityDetailPageView.getResult(view).status.success)
				{
					ActionListData result=CommodityDetailPageView.getResult(view).status;
					CommodityDetailPageView.getHandler(view).post(new CommodityPostTask(this,result));
				}
				else
				{
					view.setUI(view.getBaseActivity(), CommodityDetailPageView.getResult(view).detail.html);
					CommodityDetailPageView.setLoading(view, false);
					CommodityDetailPageView.getLoadingDialog(view).dismiss();
				}
			}
			catch(Exception e)
			{
				// The flag is cleared so a retry can fetch again.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getLoadingDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new CommodityErrorDialogTask(this,e));
			}
		}
	}
}
