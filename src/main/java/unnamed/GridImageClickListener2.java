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
     * Selects the label first, then reloads. Both calls go through the owning adapter's view.
     */
    public final void onClick(View view)
    {
    	CListGridImgTxtView.setSelectedLabel(owner.view, item);
    	CListGridImgTxtView.reload(owner.view);
    }

    private LabelAdapter owner;
    private  ActionItem item;
}
