/*
 * Handles a choice from a dialog that lists the result's actions and may end with a retry entry.
 * An index below the action count dispatches that action. The index equal to the count reruns the
 * load task on a new thread unless the result sets noRetry. For example, with 3 actions, indices 0
 * to 2 dispatch and index 3 retries.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGridView;

public final class LabelChoiceListener implements DialogInterface.OnClickListener {
	
	private CListGridView gridView;
	private ActionListData result;
	private Context context;
	private CharSequence[] items;

	public LabelChoiceListener(CListGridView view, ActionListData result,
			Context context, CharSequence[] items) {
		this.gridView = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
        if (which < this.result.actions.size())
        	ActionDispatcher.dispatch(this.context, (ActionItem)this.result.actions.get(which), null);
        else if ((which == this.result.actions.size()) && (!this.result.noRetry)) {
        	new Thread(CListGridView.getLoadTask(this.gridView)).start();
        } else {
        	CharSequence[] choices = items;
        }
	}
	 
}
