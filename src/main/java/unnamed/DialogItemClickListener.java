/*
 * Handles a choice in the action dialog of the image-and-text grid view. Indices below the action
 * count dispatch that action with the stored context. The index just past them restarts the view's
 * load task on a new thread, unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGridImgTxtView;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {

    private Context context;
        
    private CListGridImgTxtView view;
    
    private ActionListData result;
    
    private CharSequence []items;

	public DialogItemClickListener(CListGridImgTxtView cListGridImgTxtView,
			ActionListData result, Context context, CharSequence[] items) {
		this.view = cListGridImgTxtView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The progress dialog is dismissed for every choice, before the index is examined.
		CListGridImgTxtView.getProgressDialog(this.view).dismiss();
		if (which < this.result.actions.size()) {
			ActionDispatcher.dispatch(
					this.context, 
					(ActionItem)this.result.actions.get(which), 
					null
			);
		} 
		// the entry right after the actions reloads the list
		else if (which == this.result.actions.size() && !this.result.noRetry) {
			(new Thread(CListGridImgTxtView.getLoadTask(this.view))).start();
		} 
		else {
			// Indices beyond the retry entry, and the retry entry when noRetry is set, do nothing
			// further.
			CharSequence[] items = this.items;
		}
	}
}
