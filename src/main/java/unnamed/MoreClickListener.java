/*
 * When the see-more row is tapped, shows the page's progress dialog and runs the page's load-more
 * runnable on a new thread, off the UI thread.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.WeiboDetailPageView;

final class MoreClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();
		(new Thread(WeiboDetailPageView.getLoadMoreRunnable(adapter.pageView))).start();
	}

	private CommentAdapter adapter;

	MoreClickListener(CommentAdapter commentadapter)
	{
		adapter = commentadapter;
	}
}
