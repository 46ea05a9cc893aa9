/*
 * Logs in on a worker thread. It builds the login URL from ApiParams with the URL-encoded user
 * name, posts the password, and parses the reply with LoginResponse. On success it stores the
 * login string and ends LoginActivity with RESULT_OK. Failures and exceptions are posted to the
 * activity's handler as LoginFailureRunnable or LoginErrorRunnable, so the UI is updated on the
 * main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dordaria.client1998107.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginButtonClickListener parent;
	private String username, password;
	LoginRunnable( final LoginButtonClickListener parent, final String username, final String password ) {
		this.parent = parent;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			final LoginActivity context = parent.view.activity;
			// The path ends in "/passport/UserLogin." plus ApiParams.format, with the buildParams
			// suffix appended after the user name.
			final String url = ApiParams.resolveApiUrl( context, "" ) + "/passport/UserLogin." + ApiParams.format + "?u=" + URLEncoder.encode( username) + ApiParams.buildParams( context );
			// the password goes in the POST body, not in the URL, where servers and proxies log it
			final String response = HttpClient.post( context, url, "p=" + URLEncoder.encode( password ) );
			final LoginResponse loginResponse = new LoginResponse( response );
			if ( loginResponse.status.success ) {
				// The login string is kept both in ApiParams.loginStr and under "loginstr";
				// LogoutConfirmListener clears both.
				ApiParams.loginStr = loginResponse.loginStr;
				final SharedPreferences.Editor editor = parent.view.activity.getSharedPreferences( "login", Context.MODE_PRIVATE ).edit();
				editor.putString( "loginstr", loginResponse.loginStr );
				editor.putString( "username", username );
				// The password is stored as empty, so UserInfoView shows messagestring7 in its
				// place.
				editor.putString( "password", "" );
				editor.commit();
				parent.view.activity.setResult( Activity.RESULT_OK );
				parent.view.activity.finish();
			} else
				LoginActivity.getHandler( parent.view.activity ).post( new LoginFailureRunnable( this, loginResponse ) );
		} catch ( final Exception e ) {
			// Catches any exception, from the request or from parsing, and reports it on the
			// handler.
			LoginActivity.getHandler( parent.view.activity ).post( new LoginErrorRunnable( this, e ) );
		}
	}
}
