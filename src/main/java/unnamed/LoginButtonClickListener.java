/*
 * On click, reads and trims the name and password fields. A LoginRunnable is started on a new
 * thread only when both are non-empty; otherwise the click does nothing. This keeps the network
 * login off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dordaria.client1998107.LoginActivity;

final class LoginButtonClickListener implements View.OnClickListener {
	/**
	 * Kept so LoginRunnable can reach LoginActivity through view.activity.
	 */
	final LoginView view;
	private EditText txtLoginName;
	private EditText txtLoginPswd;
	LoginButtonClickListener( final LoginView view, final LoginActivity activity, final EditText txtLoginName, final EditText txtLoginPswd ) {
		this.view = view;
		this.txtLoginName = txtLoginName;
		this.txtLoginPswd = txtLoginPswd;
	}
	@Override
	public final void onClick( View v ) {
		final String username = txtLoginName.getText().toString().trim();
		final String password = txtLoginPswd.getText().toString().trim();
		if ( username != null && password != null && !username.equals( "" ) && !password.equals( "" ) )
			( new Thread( new LoginRunnable( this, username, password ) ) ).start();
	}
}
