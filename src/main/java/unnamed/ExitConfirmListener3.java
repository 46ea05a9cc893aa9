/*
 * Exit confirmation for GoBackButtonDragListener's dialog, which reaches the activity through that
 * listener's field. It records RESULT_OK, runs MyApplication's exit routine, and finally kills the
 * process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dordaria.client1998107.MyApplication;

final class ExitConfirmListener3 implements DialogInterface.OnClickListener {
    private GoBackButtonDragListener listener;

    ExitConfirmListener3(GoBackButtonDragListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        listener.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        System.exit(0);
    }


}
