/*
 * Switches the detail list to forwards once the tab listener's delayed post runs. It highlights
 * the forward tab and greys the comment tab, then either builds the forward adapter on first use,
 * adding a see-more entry when more forwards exist, or reattaches the one cached on the page.
 * Finally it dismisses the progress dialog and records tab 1 as current.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.WeiboDetailPageView;

final class ForwardTabRunnable
	implements Runnable
{

	public final void run()
	{
		WeiboDetailPageView.getForwardTabView(owner.host.pageView).setTextColor(owner.host.pageView.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getCommentTabView(owner.host.pageView).setTextColor(owner.host.pageView.getResources().getColor(R.color.listsummarycolor));
		// The adapter is cached on the page after first creation, so later switches reuse it and
		// the see-more entry is appended only when it is built.
		if (WeiboDetailPageView.getForwardAdapter(owner.host.pageView) == null)
		{
			// With no forwards the list is emptied. The tab state is still set to 1 below.
			if (owner.host.detail.forwardPart != null && owner.host.detail.forwardPart.items.size() > 0)
			{
				WeiboDetailPageView.setForwardAdapter(owner.host.pageView, new CommentAdapter(owner.host.pageView, owner.host.activity, owner.host.detail.forwardPart.items));
				if (owner.host.detail.forwardPart.moreItems != null)
				{
					WeiboDetailPageView.getForwardAdapter(owner.host.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(owner.host.pageView).getString(R.string.seemore)));
					WeiboDetailPageView.setMoreItems(owner.host.pageView, owner.host.detail.forwardPart.moreItems);
				}
				WeiboDetailPageView.getListView(owner.host.pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(owner.host.pageView));
			} else
			{
				WeiboDetailPageView.getListView(owner.host.pageView).setAdapter(null);
			}
		} else
		{
			WeiboDetailPageView.getListView(owner.host.pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(owner.host.pageView));
			// Both tabs write the page's pending more-items, so returning here restores the
			// forward part's source in case the comment tab replaced it.
			WeiboDetailPageView.setMoreItems(owner.host.pageView, owner.host.detail.forwardPart.moreItems);
		}
		WeiboDetailPageView.getProgressDialog(owner.host.pageView).dismiss();
		WeiboDetailPageView.setCurrentTab(owner.host.pageView, (byte)1);
	}

	private ForwardTabClickListener owner;

	ForwardTabRunnable(ForwardTabClickListener forwardtabclicklistener)
	{
		owner = forwardtabclicklistener;
	}
}
