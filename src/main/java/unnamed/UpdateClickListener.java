/*
 * Each tap starts a new thread running UpdateCheckTask. owner stays non-private so that the task's
 * result runnables can reach the activity.
 */
package unnamed;

import android.view.View;

/**
 * Click action for option type 3: asks /utility/Update off the UI thread.
 */
final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter owner;

	UpdateClickListener(OptionListAdapter adapter) {
		owner = adapter;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
