/*
 * Dialog button listener that ends the whole app through the application instance's exitApp,
 * whatever button index was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.MyApplication;

/** "Close app" of the start-up error dialogs: finishes every activity. */
final class CloseAppClickListener implements DialogInterface.OnClickListener {
	/**
	 * Both constructors ignore their owner, so the listener keeps no state.
	 */
	CloseAppClickListener(ErrorDialogRunnable owner) {
	}

	CloseAppClickListener(ErrorDialogTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.instance.exitApp();
	}
}
