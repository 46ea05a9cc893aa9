/*
 * Opens RegActivity with "isExtends" true from the activity held by the logout listener's parent,
 * then finishes that activity, the same pattern as the login navigation handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.RegActivity;

final class RegNavClickListener implements DialogInterface.OnClickListener
{
	private LogoutClickListener owner;
	
	RegNavClickListener(LogoutClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.parent.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.parent.activity.startActivity(intent);
        owner.parent.activity.finish();
	}
}
