/*
 * Opens ManageAccountActivity with "isExtends" true from the activity reached through the About
 * listener's owner; unlike the login and register handlers, it leaves that activity open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener
{
	private AboutClickListener owner;
	
	ManageAccountClickListener(AboutClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
	}
}
