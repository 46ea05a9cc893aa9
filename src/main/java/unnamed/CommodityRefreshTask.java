/*
 * Back listener for the commodity page. On back it delegates to the view's handleBack with the
 * page's activity.
 */
package unnamed;

import com.dordaria.client1998107.view.CommodityDetailPageView;

public final class CommodityRefreshTask implements BackListener
{
	private CommodityDetailPageView view;

	public CommodityRefreshTask(CommodityDetailPageView view)
	{
		this.view=view;
	}

	@Override
	public final void onBack()
	{
		CommodityDetailPageView.handleBack(view, view.getBaseActivity());
	}
}
