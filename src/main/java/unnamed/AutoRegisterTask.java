/*
 * Registers an account automatically in the background and then stores and applies the returned
 * login. The URL is built from the resolved API base, the device name and the shared parameters,
 * and the response is parsed into AutoRegResult. The result is applied on the UI thread in
 * onPostExecute. The returned success flag is the only link between the two phases.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.main;

import java.net.URLEncoder;

public final class AutoRegisterTask extends AsyncTask {
    private Context context;

    /**
     * Stays null if the request or parsing throws, but it is only read when success is true, and
     * success is set only after it is built.
     */
    private AutoRegResult result;

    private String message;
    private boolean success = false;

    public AutoRegisterTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            Context context = this.context;
            String apiPath = "";
            String url = new StringBuilder(String.valueOf(ApiParams.resolveApiUrl(context, apiPath))).append("/").append("passport").append("/").append("UserRegAuto").append(".").append(ApiParams.format).append("?DevName=").append(URLEncoder.encode(context.getString(R.string.DevName))).append(ApiParams.buildParams(context)).toString();
            result = new AutoRegResult(HttpClient.request(context, url, 0, false, true));
            success = result.status.success;
            message = result.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the flag boxed as a Boolean, so any exception above yields false.
        return this.success;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Local password shadows nothing; the onPostExecute parameter named result shadows the
        // field, so the field is read through this.
        String password = null;
        if (this.success) {
            ApiParams.loginStr = this.result.loginStr;
            password = this.result.password;
            // The credentials dialog appears only when the AutoReg resource string is empty.
            // Storage and login below run either way.
            if (this.context.getString(R.string.AutoReg).equals("")) {
                new AlertDialog.Builder(this.context).setIcon(R.drawable.icon32x32).setTitle(this.message).setMessage(new StringBuilder(String.valueOf(this.context.getString(R.string.autoreg))).append("：\n\n").append(this.context.getString(R.string.username)).append("：").append(this.result.username).append(this.context.getString(R.string.password)).append("：").append(password).append("\n\n").append(this.context.getString(R.string.messagestring5)).toString()).show();
            }
            // Persists loginstr, username and password to the private "login" preferences. commit
            // writes synchronously before the app is marked logged in and content is reloaded.
            SharedPreferences.Editor edit = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            edit.putString("loginstr", ApiParams.loginStr);
            edit.putString("username", this.result.username);
            edit.putString("password", password);
            edit.commit();
            main.loggedIn = true;
            AppHelper.printDebug("reg success");
            main.loadContent(this.context);
        }
        super.onPostExecute(result);
    }
}
