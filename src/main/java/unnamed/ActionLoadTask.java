/*
 * Runnable that fetches the page for the ActionView's current action, stores it as the view's data
 * and branches on the result's status. Callers show the progress dialog and start it on a new
 * thread. Each outcome dismisses that dialog here. Failures are posted to the view's handler.
 */
package unnamed;

import com.dordaria.client1998107.view.ActionView;

public final class ActionLoadTask implements Runnable
{
	final ActionView actionView;

	public ActionLoadTask(ActionView paramActionView)
	{
		this.actionView = paramActionView;
	}

	public final void run()
	{
		try
		{
			// Every request field comes from the view's current action, and the whole action is
			// passed as well.
			ActionView.setData(actionView, AppHelper.fetchShowPage(ActionView.getActivity(actionView), ActionView.getAction(actionView).zid, ActionView.getAction(actionView).actionId, ActionView.getAction(actionView).sourceId, ActionView.getAction(actionView).actionParam, ActionView.getAction(actionView), false));
			ActionView.getProgressDialog(actionView).dismiss();
			// A failed status is shown through handler.post, and in that path ActionResultPoster
			// does setLoaded.
			if (!ActionView.getData(actionView).status.success) {
				ActionListData result = ActionView.getData(actionView).status;
				actionView.handler.post(new ActionResultPoster(this, result));
			}
			else {
				ActionView.onLoaded(actionView);
				ActionView.setLoaded(actionView, Boolean.valueOf(true));
			}

		}
		catch (Exception e)
		{
			// Dismissed here too, so the spinner goes away before the error dialog is posted.
			ActionView.getProgressDialog(actionView).dismiss();
			actionView.handler.post(new ActionErrorDialog(this, e));
		}
	}
}
