/*
 * Action callback that shows the commodity page's last stored load result through the activity's
 * showHtmlInfo.
 */
package unnamed;

import com.dordaria.client1998107.view.CommodityDetailPageView;

public final class CommodityShowTask implements ActionCallback
{
	private CommodityDetailPageView view;

	public CommodityShowTask(CommodityDetailPageView view)
	{
		this.view=view;
	}

	@Override
	public final void onAction()
	{
		view.getBaseActivity().showHtmlInfo(CommodityDetailPageView.getResult(view));
	}
}
