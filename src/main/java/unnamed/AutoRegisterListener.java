/*
 * Dialog button that starts an AutoRegisterTask on the activity of its owner's parent; which
 * button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Registers an account automatically (/passport/UserRegAuto) from the user info screen.
 */
final class AutoRegisterListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;

	AutoRegisterListener(LogoutClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new AutoRegisterTask(owner.parent.activity).execute();
	}
}
