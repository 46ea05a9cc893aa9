/*
 * Runnable that ActionLoadTask posts when a load returns a failed status. On the handler's thread
 * it shows the result dialog for that status, then marks the view loaded.
 */
package unnamed;

import com.dordaria.client1998107.view.ActionView;

final class ActionResultPoster implements Runnable
{
	private ActionLoadTask loadTask;
	private ActionListData result;

	ActionResultPoster(ActionLoadTask paramActionLoadTask, ActionListData paramActionListData)
	{
		this.loadTask = paramActionLoadTask;
		this.result = paramActionListData;
	}

	public final void run()
	{
		this.loadTask.actionView.showResultDialog(this.result);

		ActionView.setLoaded(loadTask.actionView, Boolean.valueOf(true));
	}
}
