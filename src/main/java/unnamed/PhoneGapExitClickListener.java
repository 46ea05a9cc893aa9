/*
 * Exits the whole app: it sets RESULT_OK on the PhoneGap activity, asks MyApplication to exit,
 * then ends the process with System.exit(0), so nothing queued after this click runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.PhoneGap;

public final class PhoneGapExitClickListener implements DialogInterface.OnClickListener
{
    private PhoneGap phoneGap;
    
    public PhoneGapExitClickListener(PhoneGap phoneGap)
    {
    	this.phoneGap = phoneGap;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	phoneGap.setResult(Activity.RESULT_OK);
    	MyApplication.instance.exitApp();
        System.exit(0);
    }
}
