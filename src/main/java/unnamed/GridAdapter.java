/*
 * Adapts the bottom navigation item list to grid cells, each showing an icon and title. Every
 * position except the last gets a density-sized remote icon and a GridItemOnClickListener for its
 * ActionItem. The last position is always rendered as the local options button with a
 * NavOptionClickListener, whatever item sits there. Cells are recycled through a GridHolder stored
 * in the view tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.main;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners created here can reach the activity.
     */
    final main main;
    private ArrayList items;
    Context context;
    private LayoutInflater inflater;

    public GridAdapter(main m, Context context, ArrayList items) {
        this.main = m;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses the position as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GridHolder gridHolder;
        View view;
        ActionItem actionItem = (ActionItem) this.items.get(position);
        // A convertView whose tag is missing or not a GridHolder is not reused, so foreign
        // recycled views are never cast.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GridHolder)) {
            gridHolder = new GridHolder(this);
            view = this.inflater.inflate(R.layout.bottom_griditem_img, null);
            gridHolder.image = (ImageView) view.findViewById(R.id.ItemImage);
            gridHolder.text = (TextView) view.findViewById(R.id.ItemText);
            view.setTag(gridHolder);
        } else {
            view = convertView;
            gridHolder = (GridHolder) convertView.getTag();
        }
        // the last cell is always the options button
        if (position != this.items.size() - 1) {
            DisplayMetrics display = new DisplayMetrics();
            this.main.getWindowManager().getDefaultDisplay().getMetrics(display);
            // pick an icon size matching the screen density
            String str;
            // Exact equality works because 0.75, 1.0, 1.5 and 2.0 are exact binary fractions. For
            // example, density 1.5 turns ".../32x32/..." into ".../96x96/...", and any other
            // density, such as 3.0, falls back to 64x64.
            if (display.density == 0.75d) {
                str = actionItem.iconUrl.replace("32x32", "48x48");
            } else if (display.density == 1.0d) {
                str = actionItem.iconUrl.replace("32x32", "64x64");
            } else if (display.density == 1.5d) {
                str = actionItem.iconUrl.replace("32x32", "96x96");
            } else if (display.density == 2.0d) {
                str = actionItem.iconUrl.replace("32x32", "128x128");
            } else {
                str = actionItem.iconUrl.replace("32x32", "64x64");
            }
            this.main.imageLoader.loadImage(this.context, AppHelper.buildSizedImageUrl(this.context, str, 0, 0), gridHolder.image, null, 0, 0, null, 0);
            gridHolder.text.setText(actionItem.title);
            // Listeners are replaced on every bind, so a recycled cell never keeps the previous
            // item's action.
            view.setOnClickListener(new GridItemOnClickListener(this, actionItem));
        } else {
            gridHolder.image.setImageResource(R.drawable.button_icon_option);
            gridHolder.text.setText(this.main.getResources().getString(R.string.option));
            // The options cell also casts its list entry to ActionItem above, so the last element
            // must still be an ActionItem.
            view.setOnClickListener(new NavOptionClickListener(this));
        }
        return view;
    }
}
