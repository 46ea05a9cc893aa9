package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dordaria.client1998107.LoginActivity;

final class LoginButtonClickListener implements View.OnClickListener {
	final LoginView view;
	private EditText txtLoginName;
	private EditText txtLoginPswd;
	LoginButtonClickListener( final LoginView v, final LoginActivity a, final EditText u, final EditText p ) {
		view = v;
		txtLoginName = u;
		txtLoginPswd = p;
	}
	@Override
	public final void onClick( View v ) {
		final String username = txtLoginName.getText().toString().trim();
		final String password = txtLoginPswd.getText().toString().trim();
		if ( username != null && password != null && !username.equals( "" ) && !password.equals( "" ) )
			( new Thread( new LoginRunnable( this, username, password ) ) ).start();
	}
}
