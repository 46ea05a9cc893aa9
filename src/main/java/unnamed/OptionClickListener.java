/*
 * Builds a built-in action item (action 700, type 3, source "3", zid 0, title from the option
 * string) and passes it to ActionDispatcher with the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;

final class OptionClickListener implements View.OnClickListener
{
	private OptionListAdapter owner;
	
	OptionClickListener(OptionListAdapter ad)
	{
		owner = ad;
	}
	@Override
	public final void onClick(View v) {
		ActionItem ai = new ActionItem();
		ai.actionId = 700;
		ai.title = owner.activity.getString(R.string.option);
		ai.zid = 0;
		ai.type = 3;
		ai.sourceId = "3";
		ai.isBuiltIn = true;
		ActionDispatcher.dispatch(owner.activity, ai, null);
	}
}
