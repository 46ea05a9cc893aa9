/*
 * Builds the user-info screen. It inflates the cuser layout, sets the title, and fills the user
 * and password lines from the "login" preferences that LoginRunnable writes. The button is
 * relabelled as reg when no login string is stored. Its LogoutClickListener receives that string
 * to choose between the sign-up dialog and the logout dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;
	public UserInfoView( UserInfoActivity a, Context context ) {
		super( context );
		activity = a;
		inflate( context, R.layout.cuser, this );
		a.showTitleAndList( getResources().getString( R.string.userinfo ), null );
		final SharedPreferences settings = a.getSharedPreferences( "login", Context.MODE_PRIVATE );
		final String username = settings.getString( "username", "" );
		final String password = settings.getString( "password", "" );
		TextView txtuser = ( TextView )findViewById( R.id.cusertxt );
		txtuser.setText( a.getString( R.string.currentuser ) + "：" + username );
		TextView txtpsw = ( TextView )findViewById( R.id.cpswtxt );
		// An empty stored password shows messagestring7 instead; LoginRunnable always stores it
		// empty.
		txtpsw.setText( a.getString( R.string.currentpassword ) + "：" + ( ( "".equals( password ) ) ? a.getString( R.string.messagestring7 ) : password ) );
		final TextView btnLogoutButton = ( TextView )findViewById( R.id.userlogout );
		final String loginStr = a.getSharedPreferences( "login", Context.MODE_PRIVATE ).getString( "loginstr", "" );
		// The same empty test LogoutClickListener makes, so the button's label matches the dialog
		// it opens.
		if ( loginStr.equals( "" ) )
			btnLogoutButton.setText( getResources().getString( R.string.reg ) );
		btnLogoutButton.setOnClickListener( new LogoutClickListener( this, a, loginStr ) );
	}
}
