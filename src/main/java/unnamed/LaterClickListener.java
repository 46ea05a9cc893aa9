/*
 * The click does nothing at all, so the dialog only closes through the standard button behaviour
 * and no state changes.
 */
package unnamed;

import android.content.DialogInterface;

/** "Later" on a notice: nothing is recorded, so the notice comes again on a later day. */
final class LaterClickListener implements DialogInterface.OnClickListener {
	LaterClickListener(UpdateNoticeTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
