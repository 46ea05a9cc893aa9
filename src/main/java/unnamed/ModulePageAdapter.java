/*
 * Adapts a list of ModuleInfo entries to rows styled by ModuleSettings. Each row shows an optional
 * icon, an HTML title, an optional summary and an optional date. Text colour and divider are fixed
 * when a row is first inflated, since they depend only on the adapter-wide settings. Background
 * alternation, content and listeners are applied on every bind because they depend on the
 * position. Colours, the image loader and the default image come from the owning ModulePageLayout.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModulePageAdapter extends BaseAdapter {
    private ArrayList items;
    /**
     * Icon edge length in pixels, fixed at construction from info.iconSizeType.
     */
    private int iconSize;
    Context context;
    ModuleSettings info;

    private LayoutInflater inflater;
    final ModulePageLayout layout;

    public ModulePageAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleSettings info) {
        this.layout = layout;
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.info = info;
        // Type 1 maps to 32dp, type 2 to 64dp, and type 3 as well as any unknown type to 96dp. On
        // a density-2 screen, type 2 would give 128px.
        switch (info.iconSizeType) {
            case 1:
                this.iconSize = DisplayUtil.dipToPx(this.context, 32.0f);
                break;
            case 2:
                this.iconSize = DisplayUtil.dipToPx(this.context, 64.0f);
                break;
            case 3:
                this.iconSize = DisplayUtil.dipToPx(this.context, 96.0f);
                break;
            default:
                this.iconSize = DisplayUtil.dipToPx(this.context, 96.0f);
        }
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
        // Position doubles as the id, so ids are only stable while the list is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemHolder itemHolder;
        int textColor = 0;
        ModuleInfo moduleInfo = (ModuleInfo) this.items.get(position);
        // Any view carrying a tag is reused as an ItemHolder row, which assumes only rows from
        // this adapter are recycled here.
        if (convertView == null || convertView.getTag() == null) {
            view = this.inflater.inflate(R.layout.listitem, null);
            itemHolder = new ItemHolder(this, (byte) 0);
            itemHolder.title = (TextView) view.findViewById(R.id.title);
            itemHolder.icon = (ImageView) view.findViewById(R.id.listicon);
            itemHolder.addDate = (TextView) view.findViewById(R.id.adddate);
            itemHolder.summary = (TextView) view.findViewById(R.id.summary);
            // Colour depends only on the row view and info.style, so setting it once per inflated
            // row is enough for later reuse.
            textColor = ModulePageLayout.resolveTextColor(this.layout, view, this.info.style);
            itemHolder.title.setTextColor(textColor);
            itemHolder.summary.setTextColor(textColor);
            itemHolder.addDate.setTextColor(textColor);
            // dividerType 0 leaves the divider view untouched. 1 uses the primary colour, and
            // every other value uses the secondary colour.
            if (this.info.dividerType != 0) {
                itemHolder.divider = view.findViewById(R.id.dividerview);
                itemHolder.divider.setVisibility(View.VISIBLE);
                if (this.info.dividerType == 1) {
                    itemHolder.divider.setBackgroundColor(ModulePageLayout.getRowColors(this.layout).primaryDividerColor);
                } else {
                    itemHolder.divider.setBackgroundColor(ModulePageLayout.getRowColors(this.layout).secondaryDividerColor);
                }
            }
            view.setTag(itemHolder);
        } else {
            view = convertView;
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // styles 8 and 9 alternate the row background by position, a recycled row too
        if (this.info.style > 7) {
            if (this.info.style != 8) {
                if (this.info.style == 9) {
                    if (position % 2 == 0) {
                        view.setBackgroundColor(ModulePageLayout.getRowColors(this.layout).evenColor);
                    } else {
                        view.setBackgroundColor(ModulePageLayout.getRowColors(this.layout).oddColor);
                    }
                }
            } else if (position % 2 == 0) {
                view.setBackgroundColor(ModulePageLayout.getRowColors(this.layout).evenColorAlt);
            } else {
                view.setBackgroundColor(ModulePageLayout.getRowColors(this.layout).oddColorAlt);
            }
        }
        // The row's loading indicator is hidden on every bind.
        view.findViewById(R.id.loading).setVisibility(View.GONE);
        if (!moduleInfo.iconUrl.equals("")) {
            itemHolder.icon.setVisibility(View.VISIBLE);
            // Width and height are written straight into the existing layout params every bind, so
            // recycled rows always get the adapter's icon size.
            itemHolder.icon.getLayoutParams().width = this.iconSize;
            itemHolder.icon.getLayoutParams().height = this.iconSize;
            // The URL is built for the pixel size, and the layout's default image is passed
            // alongside the target view.
            ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, AppHelper.buildImageUrl(this.context, moduleInfo.iconUrl, this.iconSize), itemHolder.icon, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);
        } else {
            itemHolder.icon.setVisibility(View.GONE);
        }
        itemHolder.title.setVisibility(View.VISIBLE);
        itemHolder.title.setText(Html.fromHtml(moduleInfo.title));
        if (moduleInfo.summary == null || moduleInfo.summary.equals("")) {
            // Without a summary the title keeps two lines minimum, which holds the row height
            // close to rows that have one.
            itemHolder.title.setMinLines(2);
            itemHolder.summary.setVisibility(View.GONE);
        } else {
            itemHolder.title.setMinLines(1);
            itemHolder.summary.setText(Html.fromHtml(moduleInfo.summary));
            itemHolder.summary.setVisibility(View.VISIBLE);
        }
        if (moduleInfo.addDate == null || moduleInfo.addDate.equals("")) {
            itemHolder.addDate.setVisibility(View.GONE);
        } else {
            itemHolder.addDate.setText(Html.fromHtml(moduleInfo.addDate));
            itemHolder.addDate.setVisibility(View.VISIBLE);
        }
        view.setClickable(true);
        // New listeners per bind keep the touch position and the opened ModuleInfo matched to the
        // current row.
        view.setOnTouchListener(new ModulePageItemTouchListener(this, position));
        view.setOnClickListener(new ListItemOpenListener(this.layout, moduleInfo));
        return view;
    }
}
