/*
 * Sends the user back to the main activity on click, resetting the shared adapter's menu bar
 * first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.main;

final class BackHomeClickListener implements View.OnClickListener {
	final private BaseMenuBarAdapter adapter;

	BackHomeClickListener(BaseMenuBarAdapter adapter) {
		this.adapter = adapter;
	}
	public final void onClick(View view) {
		adapter.menuBar.reset();
		Intent intent = new Intent(adapter.activity, main.class);
		// Together these flags reuse a running main instance and close any activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
