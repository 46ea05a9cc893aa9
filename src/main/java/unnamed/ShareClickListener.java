/*
 * Shares a link to the app's mobile page. The address is built from a fixed prefix, the SCID
 * string resource and ".aspx", then passed with the app name to ActionDispatcher.share.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;

final class ShareClickListener implements View.OnClickListener {

    private OptionListAdapter owner;

    ShareClickListener(OptionListAdapter adapter) {
        owner = adapter;
    }

    public final void onClick(View v) {
        String urlStr = new StringBuilder().append("http://app.builder.example/m/s").append(owner.activity.getString(R.string.SCID)).append(".aspx").toString();
        String appName = owner.activity.getString(R.string.app_name);
        ActionDispatcher.share(owner.activity, appName, urlStr);
    }
}
