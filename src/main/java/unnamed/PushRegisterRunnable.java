/*
 * Registers the device for push delivery and makes sure the matching background service is
 * running. The PushType resource selects the mode: "socket" binds the current push token to the
 * server and starts the socket push service, while "http" starts CheckNewService. The "haveSend"
 * and "TSID" preference values record the last bound token so binding repeats only when needed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.dordaria.client1998107.CheckNewService;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.main;

public final class PushRegisterRunnable implements Runnable {
    private Context context;

    public PushRegisterRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            AppHelper.printDebug(new StringBuilder("mSPUtil.getBoolean(haveSend) = ").append(main.getSpUtil().getBoolean("haveSend")).toString());
            AppHelper.printDebug(new StringBuilder("mSPUtil.getString(TSID) = ").append(main.getSpUtil().getString("TSID")).toString());
            AppHelper.printDebug(new StringBuilder("TSID = ").append(main.tsid).toString());
            // bind the push token with the server when it is new or has changed
            if ((!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID").equals(main.tsid)) && this.context.getString(R.string.PushType).equals("socket")) {
                AppHelper.printDebug("sendToken");
                String token = main.tsid;
                String url = new StringBuilder(String.valueOf(ApiParams.resolveApiUrl(this.context, ""))).append("/").append("apns").append("/").append("Bind").append(".").append(ApiParams.format).append("?TOKEN=").append(token).append(ApiParams.buildParams(this.context)).toString();
                // The parsed response is discarded. Only an exception stops the flags below from
                // being written.
                new ResultWrapper(HttpClient.request(this.context, url, 0, false, true));
                // Flags are saved only after the request returns, so an interrupted bind is
                // retried on the next run.
                main.getSpUtil().putString("TSID", main.tsid);
                main.getSpUtil().putBoolean("haveSend", true);
            }
            // Each service starts only if not already running, so repeated runs do not stack start
            // requests.
            if (this.context.getString(R.string.PushType).equals("http") && !main.isServiceRunning(this.context, "com.dordaria.client1998107.CheckNewService")) {
                this.context.startService(new Intent(this.context, CheckNewService.class));
            }
            if (this.context.getString(R.string.PushType).equals("socket") && !main.isServiceRunning(this.context, "cn.zhui.push.TuisongService")) {
                this.context.startService(new Intent(this.context, TuisongService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure resets both flags, which forces a fresh bind attempt next time.
            main.getSpUtil().putString("TSID", "");
            main.getSpUtil().putBoolean("haveSend", false);
        }
    }
}
