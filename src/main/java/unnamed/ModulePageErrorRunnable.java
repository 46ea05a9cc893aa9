/*
 * Shows a module page load failure as a dialog carrying the exception's message, offering a retry
 * through ModulePageRetryListener or closing the activity through ModulePageCloseListener; as a
 * Runnable it can be posted for later execution.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {
	private Exception exception;
	final ModulePageFetchTask owner;

	ModulePageErrorRunnable(ModulePageFetchTask owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(this.owner.modulePageView))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(this.exception.getMessage())
				.setPositiveButton(
						R.string.retry,
						new ModulePageRetryListener(this))
				.setNegativeButton(
						R.string.closeapp,
						new ModulePageCloseListener(this))
				.show();
	}
}
