/*
 * Inflates the login layout into itself and connects the login button to a
 * LoginButtonClickListener that holds both text fields. It then sets the activity's title through
 * showTitleAndList. The activity field has package access so that the listener and LoginRunnable
 * can reach LoginActivity.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.LoginActivity;
import com.dordaria.client1998107.R;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;
	public LoginView( LoginActivity a, Context context ) {
		super( context );
		activity = a;
		inflate( context, R.layout.login, this );
		final EditText txtLoginName = ( EditText )findViewById( R.id.username );
		final EditText txtLoginPswd = ( EditText )findViewById( R.id.password );
		TextView txtLoginButton = ( TextView )findViewById( R.id.login );
		txtLoginButton.setOnClickListener( new LoginButtonClickListener( this, a, txtLoginName, txtLoginPswd ) );
		a.showTitleAndList( getResources().getString( R.string.userlogin ), null );
	}
}
