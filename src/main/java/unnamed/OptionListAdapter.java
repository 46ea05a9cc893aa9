/*
 * Supplies the rows of the option list from a list of OptionItem entries. Each row is inflated
 * from option_item once and reused through an OptionViewHolder tag. On each bind the row gets its
 * label, an icon looked up by name from its position, and a click listener chosen by the item's
 * type. The type also serves as the row ID.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.OptionListActivity;
import com.dordaria.client1998107.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    final OptionListActivity activity;
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity activity, Context ctx, ArrayList list) {
        this.activity = activity;
        items = list;
        inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int pos) {
        return items.get(pos);
    }

    /**
     * IDs come from the type, so two items with the same type share an ID.
     */
    public final long getItemId(int pos) {
        return ((OptionItem) items.get(pos)).type;
    }

    public final View getView(int pos, View convertView, ViewGroup parent) {
        OptionItem item = (OptionItem) items.get(pos);
        // A null entry returns the recycled view unchanged, which may itself be null.
        if (item == null) {
            return convertView;
        }

        View view;
        OptionViewHolder holder;
        // A recycled view without a holder tag is inflated fresh, because its child lookups were
        // never cached.
        if (convertView == null || convertView.getTag() == null) {
            holder = new OptionViewHolder(this);
            view = inflater.inflate(R.layout.option_item, null);
            holder.label = (TextView) view.findViewById(R.id.text);
            holder.icon = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.label.setText(item.label);
        // Icons are named by position; for example, row 2 uses the drawable icon_menu2, so
        // reordering items changes their icons.
        holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + pos));
        // Types outside 1 to 6 set no click listener, so a reused view keeps the listener from its
        // previous binding.
        switch (item.type) {
            case 1:
                view.setOnClickListener(new OptionOneClickListener(this));
                break;
            case 2:
                // option local settings
                view.setOnClickListener(new OptionLocalSettingsClickListener(this));
                break;
            case 3:
                // option update
                view.setOnClickListener(new UpdateClickListener(this));
                break;
            case 4:
                // option share
                view.setOnClickListener(new ShareClickListener(this));
                break;
            case 5:
                view.setOnClickListener(new AboutClickListener(this));
                break;
            case 6:
                view.setOnClickListener(new OptionClickListener(this));
                break;
        }
        // The touch listener is replaced on every bind, so its position always matches the current
        // row.
        view.setOnTouchListener(new ItemTouchListener(this, pos));
        // This background applies to the whole list, not to this row, and is set again on each
        // bind.
        activity.contentLayout.setBackgroundResource(R.drawable.roundliview_bg);
        return view;
    }
}
