/*
 * Click handler bound to one sub-tab index. A click makes the activity select that sub-tab,
 * passing true as selectSubTab's second argument.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.BaseActivity;

public final class SubChannelClickListener implements View.OnClickListener{
       private BaseActivity activity;
       private int index;

       public SubChannelClickListener(BaseActivity activity, int index)
       {
           this.activity = activity;
           this.index = index;
       }

       public final void onClick(View view)
       {
           activity.selectSubTab(index, true);
       }

}
