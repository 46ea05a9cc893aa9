/*
 * Does nothing on click, so choosing cancel leaves the link unhandled.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of an "img:" link's prompt (handleUrlSimple). */
final class ImageCancelDialogListener implements DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
	}
}
