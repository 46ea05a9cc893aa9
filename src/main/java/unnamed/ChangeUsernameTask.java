/*
 * Submits a username change on a worker thread. It reads the password and new name from the
 * listener's two inputs, posts them to the passport endpoint and parses the reply as a
 * LoginResponse. Once the reply parses, its status message goes to the activity's handler for
 * display. On success the new login string and name are saved before the activity closes, and any
 * exception is posted to the same handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordaria.client1998107.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {

    final UsernameChangeClickListener owner;

    ChangeUsernameTask(UsernameChangeClickListener form) {
        owner = form;
    }

    public final void run() {
        try {
            String oldpwd = owner.passwordInput.getText().toString();
            String newName = owner.usernameInput.getText().toString();
            ChangeUsernameActivity activity = owner.owner.activity;
            // URL-encoding keeps spaces or '&' in either input from splitting the query or the body.
            String urlStr = ApiParams.resolveApiUrl(activity, "") + "/passport/UserNameEdit." + ApiParams.format + "?NewUserName=" + URLEncoder.encode(newName) + ApiParams.buildParams(activity);
            // the password goes in the POST body, not in the URL, where servers and proxies log it
            String response = HttpClient.post(activity, urlStr, "PassWord=" + URLEncoder.encode(oldpwd));
            LoginResponse parsedResult = new LoginResponse(response);
            String msg = parsedResult.status.message;
            // Posted before the success check, so the user sees the server's message whether or
            // not the change went through.
            ChangeUsernameActivity.getHandler(activity).post(new ChangeUsernameResultTask(this, msg));
            if (parsedResult.status.success) {
                // The in-memory login string is replaced as well as the stored one, so both match
                // the reply.
                ApiParams.loginStr = parsedResult.loginStr;
                SharedPreferences setting = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putString("loginstr", parsedResult.loginStr);
                editor.putString("username", newName);
                // commit() writes synchronously, which is acceptable because this runs off the UI
                // thread.
                editor.commit();
                activity.finish();
            }
        } catch (Exception e) {
            // Network and parse failures are handed to the handler because this task is not on the
            // UI thread.
            ChangeUsernameActivity.getHandler(owner.owner.activity).post(new ChangeUsernameErrorTask(this, e));
        }
    }
}
