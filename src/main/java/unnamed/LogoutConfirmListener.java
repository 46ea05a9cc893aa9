/*
 * Logs out. It clears ApiParams.loginStr and the three "login" entries, sets result code 1, resets
 * "TSID" and "haveSend" through AppSettings, and then finishes the activity. Clearing both the
 * memory copy and the stored copy leaves no trace of the old session.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;
	LogoutConfirmListener( final LogoutClickListener parent ) {
		this.parent = parent;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which ) {
		ApiParams.loginStr = "";
		final SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences( "login", Context.MODE_PRIVATE ).edit();
		editor.putString( "loginstr", "" );
		editor.putString( "username", "" );
		editor.putString( "password", "" );
		editor.commit();
		// The result must be set before finish so the caller receives it.
		parent.parent.activity.setResult( 1 );
		final AppSettings settings = new AppSettings( parent.parent.activity.getBaseContext().getSharedPreferences( "com.dordaria.client1998107_preferences", Context.MODE_PRIVATE ) );
		settings.putString( "TSID", "" );
		settings.putBoolean( "haveSend", false );
		parent.parent.activity.finish();
	}
}
