/*
 * Dialog button handler whose body is empty; the dialog's own button handling still closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.BaseActivity;

public final class ShareDialogCancelListener implements DialogInterface.OnClickListener {
    public ShareDialogCancelListener(BaseActivity activity) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
