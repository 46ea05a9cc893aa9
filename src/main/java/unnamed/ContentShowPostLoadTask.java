/*
 * Posted after a successful content fetch; on the UI thread it calls the view's reloadPage.
 */
package unnamed;

import com.dordaria.client1998107.view.ContentShowView;

final class ContentShowPostLoadTask implements Runnable
{
	private ContentShowHtmlLoadTask task;

	ContentShowPostLoadTask(ContentShowHtmlLoadTask task)
	{
		this.task=task;
	}

	@Override
	public final void run()
	{
		ContentShowView.reloadPage(task.view);
	}
}
