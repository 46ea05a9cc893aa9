/*
 * Negative button of the plugin install prompt; it only dismisses the dialog and installs nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class InstallCancelClickListener implements DialogInterface.OnClickListener {
	InstallCancelClickListener(PluginInstaller owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
