/*
 * Shows the server's status message as a long toast, on the activity reached through the
 * update-check task's chain of owners.
 */
package unnamed;

import android.widget.Toast;

/**
 * Says that there is no newer version (the server's message).
 */
final class NoUpdateTask implements Runnable {
	private UpdateCheckTask owner;
	private UpdateResponse result;

	NoUpdateTask(UpdateCheckTask owner, UpdateResponse result) {
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(owner.owner.owner.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
