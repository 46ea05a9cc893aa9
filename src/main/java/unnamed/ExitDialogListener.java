/*
 * Exit handler that holds the HTML activity directly instead of going through a back listener. It
 * sets RESULT_OK, calls MyApplication.instance.exitApp(), and then System.exit(0) ends the
 * process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dordaria.client1998107.HtmlModeActivity;
import com.dordaria.client1998107.MyApplication;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    private HtmlModeActivity activity;

    public ExitDialogListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }


}
