/*
 * One entry of the sub-tab bar, inflated from its item layout. The title text view and
 * underlineView, found by the tabselect id, are public fields so callers can set the label and
 * mark which tab is chosen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

public final class SubTabItem extends LinearLayout {
    public TextView titleView;
    public View underlineView;

    public SubTabItem(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.subtabbar_item, this);
        underlineView = findViewById(R.id.tabselect);
        titleView = (TextView) findViewById(R.id.tabname);
    }
}
