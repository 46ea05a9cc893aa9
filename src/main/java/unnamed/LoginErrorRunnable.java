/*
 * Keeps the LoginRunnable and its exception. run shows the exception's message as a long toast on
 * the activity reached through owner.parent.view.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why the login request failed.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginRunnable owner;
	private Exception error;

	LoginErrorRunnable(LoginRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(owner.parent.view.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
