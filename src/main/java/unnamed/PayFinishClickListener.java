/*
 * Dismisses the dialog, sets the pay list activity's result to the order's uiControl value and
 * finishes it, the same ending PayResultHandler uses for a successful payment.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.PaylistActivity;

public final class PayFinishClickListener implements android.content.DialogInterface.OnClickListener
{
    private PaylistActivity activity;

    public PayFinishClickListener(PaylistActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.setResult(activity.order.uiControl);
        activity.finish();
    }
}
