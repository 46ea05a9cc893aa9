package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.CommodityDetailPageView;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	
	private CommodityDetailPageView view;
	private ActionListData choices;
	private Context context;
	private CharSequence[] items;	

	public ChoiceDialogListener(CommodityDetailPageView view, ActionListData choices, Context context, CharSequence[] items) {
		this.view = view;
		this.choices = choices;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below the item count dispatches that action. The index just past the list loads
		// more on a new thread unless noRetry is set. Any other index does nothing.
		if (which < choices.actions.size()) {
			ActionDispatcher.dispatch(context, (ActionItem) choices.actions.get(which), null);
		}
		else if (which == choices.actions.size() && !choices.noRetry) {
			new Thread(CommodityDetailPageView.getRetryRunnable(view)).start();
		}
		else {
			CharSequence[] shownItems = items;
		}
	}

}
