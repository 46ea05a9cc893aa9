/*
 * Dialog button handler that marks the main activity's result as canceled without closing anything
 * itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dordaria.client1998107.main;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    private main main;

    public CancelClickListener(main main) {
        this.main = main;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        this.main.setResult(Activity.RESULT_CANCELED);
    }
}
