/*
 * Runnable that shows the given message in a long toast on the activity reached through
 * owner.owner.owner. Post it to the UI thread, because Toast needs a looper.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the username change.
 */
final class ChangeUsernameResultTask implements Runnable {
	private ChangeUsernameTask owner;
	private String message;

	ChangeUsernameResultTask(ChangeUsernameTask owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(owner.owner.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
