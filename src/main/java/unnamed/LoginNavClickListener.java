/*
 * Opens LoginActivity with "isExtends" set to true, reaching the activity through the logout
 * listener's parent, then finishes that activity so the login screen replaces it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.LoginActivity;

final class LoginNavClickListener implements DialogInterface.OnClickListener
{
	private LogoutClickListener owner;
	
	LoginNavClickListener(LogoutClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.parent.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.parent.activity.startActivity(intent);
        owner.parent.activity.finish();
	}
}
