/*
 * Parses the owner's downloadUrl and starts an ACTION_VIEW intent on the activity found four
 * owners up the chain.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the new version's download address.
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable owner;

	UpdateConfirmListener(UpdateDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.owner.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.downloadUrl)));
	}
}
