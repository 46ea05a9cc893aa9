package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.PersonDetailPageView;

/**
 * Maps dialog entries to actions. The first entries are the actions, and the one right after them
 * reloads the page unless noRetry is set.
 */
public final class PersonActionDialogListener implements DialogInterface.OnClickListener {

	private PersonDetailPageView view;
	
	private ActionListData info;
	
	private Context context;
	
	private CharSequence[] sequences;
	
	public PersonActionDialogListener(PersonDetailPageView view, ActionListData info, Context context, CharSequence[] sequences) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.sequences = sequences;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// For example, with 3 actions, entries 0 to 2 dispatch an action and entry 3 starts a
		// reload on a new thread.
		if (which < this.info.actions.size()) {
			ActionItem action = (ActionItem) this.info.actions.get(which);
			ActionDispatcher.dispatch(this.context, action, null);
		}
		// the entry right after the actions restarts loading
		else if (which == this.info.actions.size() && !this.info.noRetry) {
			new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
		}
		else {
			CharSequence[] items = this.sequences;
		}
	}
}
