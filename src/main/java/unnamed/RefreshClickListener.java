/*
 * Forwards a click to the menu bar's refresh listener by calling its onBack, and does nothing when
 * no listener is set.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.BaseMenuBar;

final class RefreshClickListener implements View.OnClickListener {
	private BaseMenuBarAdapter adapter;

	RefreshClickListener(BaseMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		if (BaseMenuBar.getRefreshListener(adapter.menuBar) != null) {
			BaseMenuBar.getRefreshListener(adapter.menuBar).onBack();
		}
	}
}
