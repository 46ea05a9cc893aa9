/*
 * Fetches the HTML content for the content view off the UI thread. The view's loading flag makes
 * overlapping runs skip. It reads the NoOptimize and NightMode preferences and passes the view's
 * URL, mode, tag, flag and screen width to the fetch. Success posts a ContentShowPostLoadTask to
 * reload the page, and an exception posts a ContentShowErrorDialogTask.
 */
package unnamed;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowHtmlLoadTask implements Runnable
{
	final ContentShowView view;

	public ContentShowHtmlLoadTask(ContentShowView view)
	{
		this.view=view;
	}

	@Override
	public final void run()
	{
		try
		{
			if(!ContentShowView.isLoading(view))
			{
				AppHelper.logDebug("ZhuiDebug", "screenwidth"+ContentShowView.getScreenWidth(view)+":");
				ContentShowView.setLoading(view, true);
				if(ContentShowView.getMode(view)==1)
				{
					// Mode 1 starts from an empty buffer; other modes keep whatever the buffer
					// already holds.
					ContentShowView.setBuffer(view, new StringBuilder());
				}
				int indexNoOptimize=ContentShowView.getPrefs(view).getInt("NoOptimize", 0);
				ContentShowView.setNightMode(view, ContentShowView.getPrefs(view).getBoolean("NightMode", false));
				ContentShowView.setListResult(
					view,
					AppHelper.fetchContentShow(
						ContentShowView.getActivity(view),
						ContentShowView.getItem(view).zid,
						ContentShowView.getItem(view).actionId,
						ContentShowView.getContentUrl(view),
						ContentShowView.getItem(view).actionParam,
						ContentShowView.getMode(view),
						indexNoOptimize,
						ContentShowView.getTag(view),
						ContentShowView.getFlag(view),
						ContentShowView.getScreenWidth(view),
						ContentShowView.getItem(view),
						"1".equals(ContentShowView.getFlag(view))
					)
				);
				// The flag is reset to "0" after every fetch, so a "1" set elsewhere affects only
				// one fetch.
				ContentShowView.setFlag(view, "0");
				ContentShowView.getLoadingDialog(view).dismiss();
				AppHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
				if(!ContentShowView.getListResult(view).status.success)
				{
					ContentShowView.getLoadingDialog(view).dismiss();
					ActionListData result=ContentShowView.getListResult(view).status;
					view.showResult(ContentShowView.getActivity(view), result);
					ContentShowView.setLoading(view, false);
				}
				else
				{
					ContentShowView.getHandler(view).post(new ContentShowPostLoadTask(this));
					ContentShowView.setLoading(view, false);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			ContentShowView.setLoading(view, false);
			ContentShowView.getLoadingDialog(view).dismiss();
			ContentShowView.getHandler(view).post(new ContentShowErrorDialogTask(this,e));
		}
	}
}
