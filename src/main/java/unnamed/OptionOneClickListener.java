/*
 * Starts ManageAccountActivity from the options adapter's activity whenever the option row is
 * tapped, always with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ManageAccountActivity;

/**
 * Click action for option type 1: opens account management.
 */
final class OptionOneClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionOneClickListener(OptionListAdapter adapter) {
		owner = adapter;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
