/*
 * Handles the user-info button. An empty loginStr means no one is logged in, so the dialog offers
 * login, registration and auto-registration. Otherwise it asks the user to confirm logout, and
 * LogoutConfirmListener does the work. loginStr is captured when UserInfoView is built and is not
 * read again on click.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	final UserInfoView parent;
	private String loginStr;
	LogoutClickListener( final UserInfoView parent, final UserInfoActivity a, final String loginStr ) {
		this.parent = parent;
		this.loginStr = loginStr;
	}
	@Override
	public final void onClick( View v ) {
		// loginStr must not be null; UserInfoView passes "" when nothing is stored.
		if ( loginStr.equals( "" ) )
			new AlertDialog.Builder( parent.activity )
				.setIcon( R.drawable.icon32x32 )
				.setTitle( R.string.prompt )
				.setMessage( parent.activity.getString( R.string.FirstStr ) )
				.setPositiveButton( R.string.login, new LoginNavClickListener( this ) )
				.setNeutralButton( R.string.unautoreg, new RegNavClickListener( this ) )
				.setNegativeButton( R.string.autoreg, new AutoRegisterListener( this ) )
				.show();
		else
			new AlertDialog.Builder( parent.activity )
				.setIcon( R.drawable.icon32x32 )
				.setTitle( R.string.prompt )
				.setMessage( R.string.warnstring8 )
				.setPositiveButton( R.string.ensure, new LogoutConfirmListener( this ) )
				.setNegativeButton( R.string.cancel, new LogoutCancelListener( this ) )
				.show();
	}
}
