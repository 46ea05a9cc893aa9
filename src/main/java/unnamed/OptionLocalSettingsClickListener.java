/*
 * Opens LocalSettingsActivity from the local-settings row of the option list, using the adapter's
 * activity as the launch context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.LocalSettingsActivity;

final class OptionLocalSettingsClickListener implements View.OnClickListener {

    private OptionListAdapter owner;

    OptionLocalSettingsClickListener(OptionListAdapter adapter) {
        owner = adapter;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, LocalSettingsActivity.class);
        owner.activity.startActivity(intent);
    }
}
