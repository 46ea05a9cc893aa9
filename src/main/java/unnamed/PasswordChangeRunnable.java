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
            String s = owner.oldPassword.getText().toString();
            String s1 = owner.newPassword.getText().toString();
            ChangePasswordActivity changepasswordactivity = owner.parent.activity;
            // the passwords go in the POST body, not in the URL, where servers and proxies log them
            String URL = ApiParams.resolveApiUrl(changepasswordactivity, "") +
                    "/passport/UserPswEdit." + ApiParams.format + "?" + ApiParams.buildParams
                    (changepasswordactivity);
            String s2 = HttpClient.post(changepasswordactivity, URL, "OldPassWord=" + URLEncoder
                    .encode(s) + "&NewPassWord=" + URLEncoder.encode(s1));
            ResultWrapper resultwrapper = new ResultWrapper(s2);
            String s3 = resultwrapper.status.message;
            ChangePasswordActivity.getHandler(changepasswordactivity).post(new
                    PasswordResultRunnable(this, s3));
            if (resultwrapper.status.success) {
                // the stored password is no longer valid
                SharedPreferences.Editor editor = changepasswordactivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                changepasswordactivity.finish();
            }
        } catch (Exception exception) {
            ChangePasswordActivity.getHandler(owner.parent.activity).post(new
                    PasswordErrorRunnable(this, exception));
        }
    }


}
