/*
 * Shows the failed password request's exception message as a long toast, on the activity reached
 * through the password task's owner chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why the password change request failed.
 */
final class PasswordErrorRunnable implements Runnable {
	private PasswordChangeRunnable owner;
	private Exception error;

	PasswordErrorRunnable(PasswordChangeRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(owner.owner.parent.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
