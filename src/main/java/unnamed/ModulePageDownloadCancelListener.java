/*
 * The click only dismisses the dialog, so no other state changes.
 */
package unnamed;

import android.content.DialogInterface;

final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	ModulePageDownloadCancelListener(ModulePageDownloadListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
