/*
 * Each row gets its own listener, and the row's position picks its stripe colour. DOWN paints the
 * pressed colour, and MOVE changes nothing, so the highlight stays while the finger slides. Any
 * other action, such as UP or CANCEL, restores the text colour through ModulePageLayout and, for
 * styles 8 and 9, the stripe. Returning false keeps the events flowing to the row's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;

/**
 * Highlights a wall row while it is pressed, then gives it back its style and stripe.
 */
final class ModuleItemTouchListener implements View.OnTouchListener {
	private ModuleAdapter adapter;
	private int position;

	ModuleItemTouchListener(ModuleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			ModulePageLayout.resolveTextColor(adapter.layout, v, adapter.module.style);
			if (adapter.module.style == 8) {
				// Even positions take the even colour: positions 0 and 2 get evenColorAlt,
				// positions 1 and 3 get oddColorAlt. Style 9 uses the non-Alt pair the same way.
				v.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getRowColors(adapter.layout).evenColorAlt : ModulePageLayout.getRowColors(adapter.layout).oddColorAlt);
			} else if (adapter.module.style == 9) {
				v.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getRowColors(adapter.layout).evenColor : ModulePageLayout.getRowColors(adapter.layout).oddColor);
			}
		}
		return false;
	}
}
