package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.ModulePageView;

/**
 * Handles taps in the action list dialog: real items first, then one retry entry after them unless
 * noRetry is set, then close.
 */
public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
  private ModulePageView view;
  private ActionListData result;
  private Context context;
  private CharSequence[] items;

  public ModulePageItemClickListener(ModulePageView view,
      ActionListData result, Context context, CharSequence[] items) {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which) {
    // An index below the item count dispatches that action. An index equal to the count is the
    // retry entry, e.g. with 3 items index 3 retries.
    if (which < this.result.actions.size())
      ActionDispatcher.dispatch(this.context,
          (ActionItem) this.result.actions.get(which), null);
    else if ((which == this.result.actions.size())
        && (this.result.noRetry == false))
      new Thread(ModulePageView.getLoadTask(this.view)).start();
    else {
      ModulePageView.getActivity(this.view).finish();
    }
  }
}
