package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.LoginActivity;

/**
 * Like the registration button, but opens the login screen; the current activity is finished right
 * after the start.
 */
final class LoginNavClickListener implements DialogInterface.OnClickListener
{
	private LogoutClickListener owner;
	
	LoginNavClickListener(LogoutClickListener li)
	{
		owner = li;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		Intent ii = new Intent();
		ii.setClass(owner.parent.activity, LoginActivity.class);
		ii.putExtra("isExtends", true);
		owner.parent.activity.startActivity(ii);
        owner.parent.activity.finish();
	}
}
