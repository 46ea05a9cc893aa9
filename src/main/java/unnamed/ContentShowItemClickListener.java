package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.ContentShowView;

/**
 * Same index layout as the module page list: actions first, then a retry entry at index
 * actions.size() unless noRetry is set.
 */
public final class ContentShowItemClickListener implements DialogInterface.OnClickListener {
  private ContentShowView view;
  private ActionListData result;
  private Context context;
  private CharSequence[] items;

  public ContentShowItemClickListener(ContentShowView view,
      ActionListData result, Context context, CharSequence[] items) {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  /**
   * The retry entry starts view.loadTask on a new thread.
   */
  public void onClick(DialogInterface dialog, int which) {
    if (which < this.result.actions.size())
      ActionDispatcher.dispatch(this.context,
          (ActionItem) this.result.actions.get(which), null);
    else if ((which == this.result.actions.size())
        && (this.result.noRetry == false))
      new Thread(this.view.loadTask).start();
    else {
      CharSequence[] items = this.items;
    }
  }
}
