/*
 * When run, passes the action list data captured at construction to the person page's
 * showActionList, together with that page's activity.
 */
package unnamed;

import com.dordaria.client1998107.view.PersonDetailPageView;

final class ProfileLoadRunnable
	implements Runnable
{

	public final void run()
	{
		owner.personDetailPageView.showActionList(PersonDetailPageView.getActivity(owner.personDetailPageView), data);
	}

	private PersonDetailLoadTask owner;
	private ActionListData data;

	ProfileLoadRunnable(PersonDetailLoadTask persondetailloadtask, ActionListData actionlistdata)
	{
		owner = persondetailloadtask;
		data = actionlistdata;
	}
}
