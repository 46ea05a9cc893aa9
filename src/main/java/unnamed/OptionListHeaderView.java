/*
 * Inflates the option layout, stores its list as the activity's contentLayout with a one-pixel
 * divider, then has the activity fill the options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.OptionListActivity;
import com.dordaria.client1998107.R;

public final class OptionListHeaderView extends RelativeLayout {

    public OptionListHeaderView(OptionListActivity activity, Context ctx) {
        super(ctx);
        inflate(ctx, R.layout.option, this);
        activity.contentLayout = (ListView) findViewById(R.id.optionlist);
        activity.contentLayout.setDividerHeight(1);
        // Called after contentLayout is assigned, so the list exists when the options are filled
        // in.
        OptionListActivity.initOptions(activity);
    }
}
