/*
 * Item click handler for the channel grid. Clicks from the navigation grid are ignored, as are
 * positions beyond the channel list. A channel with several items dispatches its first item
 * together with an InnerItem built from the channel, while a single-item channel dispatches that
 * item with null. Channels with no items do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.main;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private main main;

    public GridItemClickListener(main main) {
        this.main = main;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        if (parent != main.getNavGridView(this.main)) {
            // Guards against positions past the channel list, for example a stale grid after the
            // page data shrank.
            if (main.getPageData(this.main).channels.size() > position) {
                InnerItem innerItem;
                if (main.getPageData(this.main).channels.get(position).items.size() > 1) {
                    innerItem = new InnerItem(true, main.getPageData(this.main).channels.get(position), null);
                    ActionDispatcher.dispatch(this.main, main.getPageData(this.main).channels.get(position).items.get(0), innerItem);
                } else if (main.getPageData(this.main).channels.get(position).items.size() == 1) {
                    innerItem = null;
                    ActionDispatcher.dispatch(this.main, main.getPageData(this.main).channels.get(position).items.get(0), innerItem);
                }
            }
        }
    }
}
