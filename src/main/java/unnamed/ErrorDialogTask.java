/*
 * Shows an error dialog with the exception's message for a StartupMonitor, with a retry button
 * that restarts content loading and a close-app button.
 */
package unnamed;

import android.app.AlertDialog;

final class ErrorDialogTask implements Runnable {
	final StartupMonitor page;

	private Exception error;

	ErrorDialogTask(StartupMonitor mainPage, Exception e) {
		page = mainPage;
		error = e;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(page.activity).setIcon(
				com.dordaria.client1998107.R.drawable.icon32x32)
				.setTitle(com.dordaria.client1998107.R.string.prompt)
				.setMessage(error.getMessage())
				.setPositiveButton(com.dordaria.client1998107.R.string.retry,
						new RetryClickListener2(this))
				.setNegativeButton(
						com.dordaria.client1998107.R.string.closeapp,
						new CloseAppClickListener(this)).show();
	}
}
