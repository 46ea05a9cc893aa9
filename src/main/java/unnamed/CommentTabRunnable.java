/*
 * Switches the detail list to comments once the tab listener's delayed post runs. It highlights
 * the comment tab and greys the forward tab, then either builds the comment adapter on first use,
 * adding a see-more entry when more comments exist, or reattaches the one cached on the page.
 * Finally it dismisses the progress dialog and records tab 2 as current.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.WeiboDetailPageView;

final class CommentTabRunnable
	implements Runnable
{

	public final void run()
	{
		WeiboDetailPageView.getCommentTabView(owner.host.pageView).setTextColor(owner.host.pageView.getResources().getColor(R.color.listtitlecolor));
		WeiboDetailPageView.getForwardTabView(owner.host.pageView).setTextColor(owner.host.pageView.getResources().getColor(R.color.listsummarycolor));
		// The adapter is cached on the page after first creation, so later switches reuse it and
		// the see-more entry is appended only when it is built.
		if (WeiboDetailPageView.getCommentAdapter(owner.host.pageView) == null)
		{
			// With no comments the list is emptied. The tab state is still set to 2 below.
			if (owner.host.detail.commentPart != null && owner.host.detail.commentPart.items.size() > 0)
			{
				WeiboDetailPageView.setCommentAdapter(owner.host.pageView, new CommentAdapter(owner.host.pageView, owner.host.activity, owner.host.detail.commentPart.items));
				if (owner.host.detail.commentPart.moreItems != null)
				{
					WeiboDetailPageView.getCommentAdapter(owner.host.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(owner.host.pageView).getString(R.string.seemore)));
					WeiboDetailPageView.setMoreItems(owner.host.pageView, owner.host.detail.commentPart.moreItems);
				}
				WeiboDetailPageView.getListView(owner.host.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(owner.host.pageView));
			} else
			{
				WeiboDetailPageView.getListView(owner.host.pageView).setAdapter(null);
			}
		} else
		{
			WeiboDetailPageView.getListView(owner.host.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(owner.host.pageView));
			// Both tabs write the page's pending more-items, so returning here restores the
			// comment part's source in case the forward tab replaced it.
			WeiboDetailPageView.setMoreItems(owner.host.pageView, owner.host.detail.commentPart.moreItems);
		}
		WeiboDetailPageView.getProgressDialog(owner.host.pageView).dismiss();
		WeiboDetailPageView.setCurrentTab(owner.host.pageView, (byte)2);
	}

	private CommentTabClickListener owner;

	CommentTabRunnable(CommentTabClickListener commenttabclicklistener)
	{
		owner = commenttabclicklistener;
	}
}
