/*
 * Reads both the menu bar and the activity from the adapter when clicked. The click resets the
 * bar, then starts OptionListActivity from that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.OptionListActivity;

/**
 * The option cell of the menu bar: opens the options screen.
 */
final class MenuBarOptionClickListener implements View.OnClickListener {
	private BaseMenuBarAdapter adapter;

	MenuBarOptionClickListener(BaseMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.reset();
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		// NavOptionClickListener sets the same extra with the same value, though that one also
		// passes HideAccount.
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
