/*
 * Shows the About dialog when its view is clicked. The dialog is built from the stored login name
 * and from string resources of the owning adapter's activity. Its buttons hand off to
 * AboutDialogDismissListener and, unless the activity hides account management, to
 * ManageAccountClickListener. Both are given this listener, so they can reach the same owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dordaria.client1998107.R;

final class AboutClickListener implements View.OnClickListener {
	/**
	 * The adapter whose activity supplies the context, the resources and the hideAccountManagement
	 * flag.
	 */
	final OptionListAdapter owner;
	AboutClickListener( OptionListAdapter optionListAdapter ) {
		owner = optionListAdapter;
	}
	@Override
	public final void onClick( View v ) {
		// Reads the "username" entry that LoginRunnable writes to the "login" preferences. It is
		// empty when nobody has logged in, so the account line then shows only its label.
		final String loginStr = owner.activity.getSharedPreferences( "login", Context.MODE_PRIVATE ).getString( "username", "" );
		
		final AlertDialog.Builder ad = new AlertDialog.Builder( owner.activity )
		.setIcon( R.drawable.icon32x32 )
		.setTitle( R.string.about )
		.setMessage( owner.activity.getString( R.string.currentaccount ) + "：" + loginStr + "\n"
				   + owner.activity.getString( R.string.currentversion ) + "："  + owner.activity.getString( R.string.softversionshow ) + "\n"
				   + owner.activity.getString( R.string.publishedtime ) + "：" + owner.activity.getString( R.string.softupdatetime ) + "\n"
				   + owner.activity.getString( R.string.websiteaddress ) + "：" + owner.activity.getString( R.string.WebSite ) + "\n"
				   + owner.activity.getString( R.string.developby ) + "："+ owner.activity.getString( R.string.DevelopName ) + "\n"
				   + owner.activity.getString( R.string.copyrightby ) + "："  + owner.activity.getString( R.string.CopyRight ) )
		.setNegativeButton( R.string.ensure, new AboutDialogDismissListener( this ) );
		// When the activity's flag is true, the dialog has only the negative button.
		if ( ! owner.activity.hideAccountManagement )
			ad.setPositiveButton( R.string.accountmanagement, new ManageAccountClickListener( this ) );
		ad.show();
	}
}
