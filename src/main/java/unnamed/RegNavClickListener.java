package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.RegActivity;

/**
 * Dialog button that opens registration with isExtends set, then finishes the current activity so
 * it leaves the back stack.
 */
final class RegNavClickListener implements DialogInterface.OnClickListener
{
	private LogoutClickListener owner;
	
	RegNavClickListener(LogoutClickListener li)
	{
		owner = li;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		Intent ii = new Intent();
		ii.setClass(owner.parent.activity, RegActivity.class);
		ii.putExtra("isExtends", true);
		owner.parent.activity.startActivity(ii);
        owner.parent.activity.finish();
	}
}
