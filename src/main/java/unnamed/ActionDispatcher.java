/*
 * Routes an ActionItem to the page that shows it. A positive moduleId takes precedence over type,
 * types 1, 2 and 3 go to the list, HTML and form load tasks, and any other type starts
 * BaseActivity directly with the item and inner item as extras. Every load task gets the same
 * context, item, inner item and start mode. showError and share are separate entry points, and
 * showError feeds an action picked from a failed status back into dispatch.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.ShareActivity;

/**
 * Opens what an ActionItem names: the page data is fetched first by the load task of its kind,
 * which then starts BaseActivity with it; the other kinds go straight to BaseActivity.showPage.
 */
public final class ActionDispatcher {
	/**
	 * innerItem may be null; it travels as the extra "InnerItem" or is handed to the load task.
	 */
	public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
		// From an activity the page is started for result 60234, so its result codes come back.
		int mode = (context instanceof Activity) ? 1 : 0;
		// moduleId wins over type, so an item with both opens as a module page.
		if (item.moduleId > 0) {
			new ModulePageLoadTask(context, item, null, "", mode, innerItem, null, null).execute();
			return;
		}
		switch (item.type) {
		case 1:
			new ListLoadTask(context, item, null, "", mode, innerItem, null, null).execute();
			break;
		case 2:
			new HtmlPageLoadTask(context, item, null, "", mode, innerItem, null, null).execute();
			break;
		case 3:
			// ApiFormLoadTask takes one more int argument, passed as 0, before the mode.
			new ApiFormLoadTask(context, item, null, "", 0, mode, innerItem, null, null).execute();
			break;
		default:
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);
			if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				// A context that is not an activity, such as an application context, needs a new
				// task to start an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Shows the error message, with the actions the status offers and close as choices; may be
	 * called from a worker thread.
	 */
	public static void showError(final Activity activity, final String message, final ActionListData status) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt);
				// With no actions the dialog is a plain message with one confirm button.
				if (status == null || status.actions.isEmpty()) {
					builder.setMessage(message).setPositiveButton(R.string.ensure, null).show();
					return;
				}
				// One slot more than the actions, for close: two actions give {a0, a1, close}.
				CharSequence[] choices = new CharSequence[status.actions.size() + 1];
				for (int i = 0; i < status.actions.size(); i++) {
					choices[i] = ((ActionItem) status.actions.get(i)).title;
				}
				choices[choices.length - 1] = activity.getString(R.string.close);
				// A list dialog shows its items instead of a message, so the message goes in the
				// title.
				builder.setTitle(message).setItems(choices, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The last index is close, which does nothing here because tapping a list
						// item already dismisses the dialog.
						if (which < status.actions.size()) {
							// dispatch sees an Activity here, so the chosen page is started for
							// result.
							dispatch(activity, (ActionItem) status.actions.get(which), null);
						}
					}
				}).show();
			}
		});
	}

	/** Opens the share screen with a title and a link. */
	public static void share(Activity activity, String title, String url) {
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("Title", title);
		// The link travels under the key "Description".
		intent.putExtra("Description", url);
		activity.startActivity(intent);
	}
}
