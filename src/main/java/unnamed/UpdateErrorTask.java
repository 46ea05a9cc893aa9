/*
 * Shows the update check's exception message as a long toast, on the activity reached through the
 * check task's owner chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why the update check failed.
 */
final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask owner;
	private Exception error;

	UpdateErrorTask(UpdateCheckTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(owner.owner.owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
