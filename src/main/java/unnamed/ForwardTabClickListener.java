/*
 * Handles a tap on the forwards tab: unless tab 1 is already current, it shows the progress dialog
 * and posts ForwardTabRunnable on the page's UI handler with a 500 ms delay.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.WeiboDetailPageView;

final class ForwardTabClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		if (WeiboDetailPageView.getCurrentTab(host.pageView) != 1)
		{
			WeiboDetailPageView.getProgressDialog(host.pageView).show();
			WeiboDetailPageView.getUiHandler(host.pageView).postDelayed(new ForwardTabRunnable(this), 500L);
		}
	}

	final DetailBinder host;

	ForwardTabClickListener(DetailBinder detailbinder)
	{
		host = detailbinder;
	}
}
