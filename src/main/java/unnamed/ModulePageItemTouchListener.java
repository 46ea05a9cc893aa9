/*
 * Gives the same press feedback as ModuleItemTouchListener but for ModulePageAdapter rows, reading
 * info instead of module. On release it first puts back navitemunpressColor for any nonzero style,
 * then applies the text colour, then the stripe for styles 8 and 9, which overrides that reset.
 * Returning false leaves the events to the row.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;

final class ModulePageItemTouchListener implements View.OnTouchListener {
    private ModulePageAdapter adapter;

    private int position;

    ModulePageItemTouchListener(ModulePageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources()
                    .getColor(R.color.navitempressColor));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // restore the row's normal background once the press ends
            if (adapter.info.style != 0) {
                v.setBackgroundColor(v.getResources()
                        .getColor(R.color.navitemunpressColor));
            }
            ModulePageLayout.resolveTextColor(adapter.layout, v, adapter.info.style);
            // Only styles 8 and 9 stripe; a style such as 10 keeps the unpressed colour set above.
            // With style 9, position 3 gets oddColor.
            if (adapter.info.style > 7) {
                if (adapter.info.style == 8) {
                    if (position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getRowColors(adapter.layout).evenColorAlt);
                    } else {
                        v.setBackgroundColor(ModulePageLayout.getRowColors(adapter.layout).oddColorAlt);
                    }
                } else if (adapter.info.style == 9) {
                    if (position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getRowColors(adapter.layout).evenColor);
                    } else {
                        v.setBackgroundColor(ModulePageLayout.getRowColors(adapter.layout).oddColor);
                    }
                }
            }
        }
        return false;
    }
}
