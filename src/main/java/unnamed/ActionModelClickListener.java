/*
 * Click listener that runs the first action of an ActionModel on the ActionView's activity,
 * passing the loaded data's attachments.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.ActionView;

public final class ActionModelClickListener implements View.OnClickListener
{
	private ActionView actionView;
	private ActionModel model;

	public ActionModelClickListener(ActionView paramActionView, ActionModel paramActionModel)
	{
		this.actionView = paramActionView;
		this.model = paramActionModel;
	}

	public final void onClick(View paramView)
	{
		// Index 0 is used, so the model's action list must be non-empty or get throws.
		ActionView.performAction(actionView, ActionView.getActivity(actionView), (ActionItem)model.actions.get(0), ActionView.getData(actionView).attachments);
	}
}
