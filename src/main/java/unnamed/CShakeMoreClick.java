/*
 * More button handler for type 19 shake results; it dispatches the first action of the loaded
 * detail from the shake view's activity.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CShakeView;

final class CShakeMoreClick implements View.OnClickListener
{
	private CShakeBindTask task;

	CShakeMoreClick(CShakeBindTask task)
	{
		this.task=task;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(
			CShakeView.getActivity(task.view),
			(ActionItem)CShakeView.getShakeDetail(task.view).actions.get(0),
			null
		);
	}
}
