/*
 * Sets the PhoneGap activity's result to RESULT_CANCELED without finishing it, so the result only
 * takes effect when that activity later finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dordaria.client1998107.PhoneGap;

public final class PhoneGapCancelClickListener implements DialogInterface.OnClickListener
{
    private PhoneGap phoneGap;
    
    public PhoneGapCancelClickListener(PhoneGap phoneGap)
    {
    	this.phoneGap = phoneGap;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	phoneGap.setResult(Activity.RESULT_CANCELED);
    }
}
