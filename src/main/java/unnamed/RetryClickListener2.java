/*
 * Retry button handler for the error dialog: puts the main activity back into its loading state
 * and runs its load runnable again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.main;

final class RetryClickListener2 implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogTask task;

	RetryClickListener2(ErrorDialogTask task) {
		this.task = task;
	}

	// 重新加载内容
	public final void onClick(DialogInterface dialog, int which) {
		AppHelper.printDebug("loadContent Start 5");
		main.setLoading(
				task.page.activity,
				true);
		new Thread(main.getLoadRunnable(
				task.page.activity)).start();
	}
}
