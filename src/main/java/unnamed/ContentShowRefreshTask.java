/*
 * Action callback that hands the content view's last fetch result to the activity's showHtmlInfo.
 */
package unnamed;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowRefreshTask implements ActionCallback
{
	private ContentShowView view;

	public ContentShowRefreshTask(ContentShowView view)
	{
		this.view=view;
	}

	@Override
	public final void onAction()
	{
		ContentShowView.getActivity(view).showHtmlInfo(ContentShowView.getListResult(view));
	}
}
