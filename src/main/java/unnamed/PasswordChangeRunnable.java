/*
 * Background work of a password change. It reads both fields, posts them URL-encoded to the
 * passport endpoint, and reports the server's message through the activity handler. On success,
 * the stored login password is blanked and the activity finishes. Any exception, whether from the
 * network or from parsing, is posted as a PasswordErrorRunnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordaria.client1998107.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeRunnable implements Runnable {
    final ChangePasswordClickListener owner;

    PasswordChangeRunnable(ChangePasswordClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            String oldPassword = owner.oldPassword.getText().toString();
            String newPassword = owner.newPassword.getText().toString();
            ChangePasswordActivity activity = owner.parent.activity;
            // the passwords go in the POST body, not in the URL, where servers and proxies log them
            String url = ApiParams.resolveApiUrl(activity, "") +
                    "/passport/UserPswEdit." + ApiParams.format + "?" + ApiParams.buildParams
                    (activity);
            // URL-encoding turns "&" or "=" inside a password into escapes, so they cannot split
            // or add form fields; this overload of encode uses the platform default charset.
            String response = HttpClient.post(activity, url, "OldPassWord=" + URLEncoder
                    .encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword));
            ResultWrapper result = new ResultWrapper(response);
            // The server message is posted on success and failure alike, before the success branch
            // runs.
            ChangePasswordActivity.getHandler(activity).post(new
                    PasswordResultRunnable(this, result.status.message));
            if (result.status.success) {
                // the stored password is no longer valid
                SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                // The activity is finished from this background thread, after the preference
                // change has been committed.
                activity.finish();
            }
        } catch (Exception exception) {
            ChangePasswordActivity.getHandler(owner.parent.activity).post(new
                    PasswordErrorRunnable(this, exception));
        }
    }


}
