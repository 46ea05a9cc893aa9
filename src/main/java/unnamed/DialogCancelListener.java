/*
 * Dialog button handler that only marks the HTML activity's result as RESULT_CANCELED; it neither
 * finishes the activity nor starts anything else.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dordaria.client1998107.HtmlModeActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    private HtmlModeActivity activity;

    public DialogCancelListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
    }


}
