/*
 * Runnable that sets the launch text to the loadicon prompt followed by the given text in quotes
 * and "...", e.g. "News" becomes prompt + "\"News\"...".
 */
package unnamed;

import android.widget.TextView;

import com.dordaria.client1998107.R;

final class LaunchTextUpdater implements Runnable {
    private String text;

    private StartupMonitor owner;

    LaunchTextUpdater(StartupMonitor owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        ((TextView) this.owner.activity.findViewById(R.id.launchtxt)).setText(this.owner.activity.getString(R.string.loadicon) + "\"" + this.text + "\"...");
    }
}
