/*
 * Dialog button handler that exits: it sets RESULT_OK, lets the application run its exit routine,
 * then terminates the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.main;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    private main main;

    public ExitClickListener(main main) {
        this.main = main;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        this.main.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }
}
