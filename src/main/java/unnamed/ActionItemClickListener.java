/*
 * Click listener for the action buttons that ActionRefreshTask builds. It runs the captured action
 * with the clicked view's context and the captured attachment list.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.ActionView;

import java.util.ArrayList;

final class ActionItemClickListener implements View.OnClickListener
{
	private ActionRefreshTask refreshTask;
	private ActionItem item;
	/**
	 * The loaded data's attachment list, handed to performAction unchanged.
	 */
	private ArrayList items;

	ActionItemClickListener(ActionRefreshTask paramActionRefreshTask, ActionItem paramActionItem, ArrayList paramArrayList)
	{
		this.refreshTask = paramActionRefreshTask;
		this.item = paramActionItem;
		this.items = paramArrayList;
	}

	public final void onClick(View paramView)
	{
		ActionView.performAction(this.refreshTask.actionView, paramView.getContext(), this.item, this.items);
	}
}
