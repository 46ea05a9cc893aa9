/*
 * Shows the message text it was built with as a long toast, on the activity reached through the
 * password task's owner chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the password change.
 */
final class PasswordResultRunnable implements Runnable {
	private PasswordChangeRunnable owner;
	private String message;

	PasswordResultRunnable(PasswordChangeRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(owner.owner.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
