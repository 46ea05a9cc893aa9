/*
 * Loads the view's stored HTML string into its web view as UTF-8 text/html with an empty base URL.
 * Network images are blocked first, and exceptions are printed.
 */
package unnamed;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowLoadDataTask implements Runnable
{
	private ContentShowView view;

	public ContentShowLoadDataTask(ContentShowView view)
	{
		this.view=view;
	}

	@Override
	public final void run()
	{
		try
		{
			ContentShowView.getWebView(view).getSettings().setBlockNetworkImage(true);
			AppHelper.logDebug("ZhuiDebug", "ReadyLoadData");
			ContentShowView.getWebView(view).loadDataWithBaseURL("",ContentShowView.getHtml(view),"text/html","utf-8","");
			AppHelper.logDebug("ZhuiDebug", "StartLoadData");
		}catch(Exception e){e.printStackTrace();}
	}
}
