/*
 * Handles a tap on the comments tab: unless tab 2 is already current, it shows the progress dialog
 * and posts CommentTabRunnable on the page's UI handler with a 500 ms delay.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.WeiboDetailPageView;

final class CommentTabClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		if (WeiboDetailPageView.getCurrentTab(host.pageView) != 2)
		{
			WeiboDetailPageView.getProgressDialog(host.pageView).show();
			WeiboDetailPageView.getUiHandler(host.pageView).postDelayed(new CommentTabRunnable(this), 500L);
		}
	}

	final DetailBinder host;

	CommentTabClickListener(DetailBinder detailbinder)
	{
		host = detailbinder;
	}
}
