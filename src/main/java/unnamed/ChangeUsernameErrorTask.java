/*
 * Runnable that toasts the exception's message on the activity reached through three owner links.
 * It must run on the UI thread, because Toast needs a looper.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why the username change request failed.
 */
final class ChangeUsernameErrorTask implements Runnable {
	private ChangeUsernameTask owner;
	private Exception error;

	ChangeUsernameErrorTask(ChangeUsernameTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(owner.owner.owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
