package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListGridImgTxtView;

final class GridImageClickListener2 implements android.view.View.OnClickListener
{

    GridImageClickListener2(LabelAdapter labeladapter, ActionItem actionitem)
    {
        this.owner = labeladapter;
        item = actionitem;
    }

    /**
     * Runs the action first, then onActionDone. Both calls go through the owning adapter's view.
     */
    public final void onClick(View view)
    {
    	CListGridImgTxtView.handleAction(owner.view, item);
    	CListGridImgTxtView.onActionDone(owner.view);
    }

    private LabelAdapter owner;
    private  ActionItem item;
}
