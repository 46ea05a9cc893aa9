/*
 * Empty click handler, so the image link is simply not followed.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of an "img:" link's prompt (handleUrl). */
final class ImageCancelListener implements DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
	}
}
