/*
 * Returns to the main activity. CLEAR_TOP removes the activities above an existing main instance,
 * and SINGLE_TOP reuses that instance rather than creating another, so the back stack falls back
 * to home.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.main;

final class MenuBarHomeClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	MenuBarHomeClickListener( MenuBarAdapter menubaradapter ) {
		adapter = menubaradapter;
	}
	@Override
	public final void onClick( final View v ) {
		Intent intent = new Intent( adapter.context, main.class );
		// setFlags replaces all flags, so the second flag must be added afterwards with addFlags.
		intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
		adapter.context.startActivity( intent );
	}
}
