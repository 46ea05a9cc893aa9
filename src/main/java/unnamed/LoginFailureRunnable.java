/*
 * Unlike LoginErrorRunnable, the text comes from the parsed LoginResponse's status message, not
 * from an exception. run shows it as a long toast on owner.parent.view's activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why the server refused the login.
 */
final class LoginFailureRunnable implements Runnable {
	private LoginRunnable owner;
	private LoginResponse response;

	LoginFailureRunnable(LoginRunnable owner, LoginResponse response) {
		this.owner = owner;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(owner.parent.view.activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
