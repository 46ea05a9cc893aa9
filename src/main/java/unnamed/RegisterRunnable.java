/*
 * Runs on the worker thread started by the register button. It builds the UserReg URL from the
 * name, the optional phone and email and the shared API params, posts the URL-encoded password,
 * and parses a LoginResponse. On success the login string goes both into the static
 * ApiParams.loginStr and into the "login" preferences with the user name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.net.URLEncoder;

/**
 * Sends the registration request; on success saves the login string and finishes with RESULT_OK,
 * otherwise the form stays open with the server's message.
 */
final class RegisterRunnable implements Runnable
{
	private RegButtonClickListener owner;
	private String userName;
	private String password;
	private String phone;
	private String email;
	
	RegisterRunnable(RegButtonClickListener rb, String userName, String password, String phone, String email)
	{
		owner = rb;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	
	@Override
	public final void run()
	{
        try {
        	// the password goes in the POST body, not in the URL, where servers and proxies log it
        	LoginResponse rl = new LoginResponse(HttpClient.post(owner.form.activity, getContent(owner.form.activity, "", userName, password, phone, email),
	    			"PassWord=" + URLEncoder.encode(password)));
	    	if (rl.status.success) {
	    		// ApiParams.loginStr is set as well as the stored preference, so later requests in
	    		// this run pick up the new login at once.
	    		SharedPreferences prefs = owner.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
	    		ApiParams.loginStr = rl.loginStr;
	    		SharedPreferences.Editor editor = prefs.edit();
	    		editor.putString("loginstr", rl.loginStr);
	    		editor.putString("username", userName);
	    		// An empty string is written under "password", replacing any value stored earlier.
	    		editor.putString("password", "");
	    		// commit writes synchronously, which is acceptable here because this runs on the
	    		// worker thread.
	    		editor.commit();
	    		owner.form.activity.setResult(android.app.Activity.RESULT_OK);
	    		owner.form.activity.finish();
	        } else
	        	owner.form.activity.runOnUiThread(() -> Toast.makeText(owner.form.activity, rl.status.message, Toast.LENGTH_LONG).show());
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}
	
	private String getContent(Context context, String priceUrl, String userName, String pwd, String phone, String email)
	{
		StringBuilder stringBuilder = new StringBuilder().append(ApiParams.resolveApiUrl(context, priceUrl)).append("/passport/UserReg.").append(ApiParams.format).append("?UserName=")
		  .append(java.net.URLEncoder.encode(userName))
		  .append(ApiParams.buildParams(context));
		// Phone and email are appended only when non-empty: phone 123 with an empty email adds
		// just &UserPhone=123 after the shared params.
		if (phone != null && !phone.equals("")) {
			stringBuilder.append("&UserPhone=").append(URLEncoder.encode(phone));
		}
		if (email != null && !email.equals("")) {
			stringBuilder.append("&UserEmail=").append(URLEncoder.encode(email));
		}
		return stringBuilder.toString();
	}
}
