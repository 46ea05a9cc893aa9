/*
 * Back listener that reloads the content view's web view.
 */
package unnamed;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowReloadTask implements BackListener
{
	private ContentShowView view;

	public ContentShowReloadTask(ContentShowView view)
	{
		this.view=view;
	}

	@Override
	public final void onBack()
	{
		ContentShowView.getWebView(view).reload();
	}
}
