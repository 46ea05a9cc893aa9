/*
 * Handles a pick in a choice dialog whose entries run in this order: one per result action, then a
 * reload entry unless noRetry is set, with the close entry last.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.ActionView;

public final class ActionChoiceListener implements DialogInterface.OnClickListener
{
	private ActionView actionView;
	private ActionListData result;
	private CharSequence[] choices;

	public ActionChoiceListener(ActionView actionView, ActionListData result, CharSequence[] choices)
	{
		this.actionView = actionView;
		this.result = result;
		this.choices = choices;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Choices: one per action, then reload (when allowed), the last one closes
		if (which < result.actions.size())
		{
			ActionDispatcher.dispatch(ActionView.getActivity(actionView), (ActionItem)result.actions.get(which), null);
		}
		else if ((which == result.actions.size()) && (!result.noRetry))
		{
			ActionView.getProgressDialog(actionView).show();
			// The load task runs on its own thread and dismisses the progress dialog shown just
			// before.
			new Thread(ActionView.getLoadTask(actionView)).start();
		}
		else if (which == choices.length - 1)
		{
			ActionView.getActivity(actionView).finish();
		}
	}
}
