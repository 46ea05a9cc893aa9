/*
 * Builds the account-management screen. It inflates the option layout, stores its list in the
 * activity's contentLayout, fills the list with four labels and sets the screen title through the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.ManageAccountActivity;
import com.dordaria.client1998107.R;

public final class ManageAccountOptionView extends RelativeLayout {

    final ManageAccountActivity activity;

    public ManageAccountOptionView(ManageAccountActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
        inflate(ctx, R.layout.option, this);
        activity.contentLayout = (ListView) findViewById(R.id.optionlist);
        activity.contentLayout.setDividerHeight(1);
        // Label order must match the switch in ManageAccountItemClickListener, because the
        // position alone picks the target screen.
        activity.contentLayout.setAdapter(new ArrayAdapter(
                activity, android.R.layout.simple_list_item_1, new String[]{
                activity.getString(R.string.changeusername),
                activity.getString(R.string.password),
                activity.getString(R.string.changeaccount),
                activity.getString(R.string.userinfo)}));
        // The listener gets this view so it can reach the activity when launching screens.
        activity.contentLayout.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.showTitleAndList(getResources().getString(R.string.accountmanagement), null);
    }
}
