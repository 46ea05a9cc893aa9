/*
 * Starts the plugin install through UnionPayLauncher with the pay task's activity, then dismisses
 * the dialog that offered it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Installs the UnionPay plugin.
 */
final class UnionPayInstallClickListener implements DialogInterface.OnClickListener {
	private PayTask task;

	UnionPayInstallClickListener(PayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		UnionPayLauncher.installPlugin(task.activity);
		dialog.dismiss();
	}
}
