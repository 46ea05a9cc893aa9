package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.ShareActivity;

/**
 * Opens what an ActionItem names: the page data is fetched first by the load task of its kind,
 * which then starts BaseActivity with it; the other kinds go straight to BaseActivity.showPage.
 */
public final class ActionDispatcher {
	public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
		// From an activity the page is started for result 60234, so its result codes come back.
		int mode = (context instanceof Activity) ? 1 : 0;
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
			new ApiFormLoadTask(context, item, null, "", 0, mode, innerItem, null, null).execute();
			break;
		default:
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);
			if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			break;
		}
	}

	/** Shows the error message; may be called from a worker thread. */
	public static void showError(final Activity activity, final String message, ActionListData status) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
						.setMessage(message).setPositiveButton(R.string.ensure, null).show();
			}
		});
	}

	/** Opens the share screen with a title and a link. */
	public static void share(Activity activity, String title, String url) {
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("Title", title);
		intent.putExtra("Description", url);
		activity.startActivity(intent);
	}
}
