/*
 * Handles a tap on a list row's single action button. It dispatches the row's action first, and
 * for action 402, or for a deletable item of category 4, it then removes the row from the list
 * view's items and gives the list a new adapter.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListView;

final class ActionButtonListener2
    implements View.OnClickListener
{

    ActionButtonListener2(ListAdapter listadapter, ActionItem actionitem, GalleryItem galleryitem)
    {
    	adapter = listadapter;
        item = actionitem;
        group = galleryitem;
    }

    public final void onClick(View view)
    {
        ActionDispatcher.dispatch(adapter.activity, item, null);
        // Action 402, or deletable 1 with category 4, removes the row. && binds tighter than ||.
        if(item.actionId == 402 || item.deletable == 1 && item.category == 4)
        {
        	CListView.getItems(adapter.view).remove(this.group);
			// A new ListAdapter is built from the list view and activity, so the list redraws
			// without the removed row.
			CListView.getListView(adapter.view).setAdapter(new ListAdapter(adapter.view, adapter.activity));

        }
    }

    private ListAdapter adapter;
    private  ActionItem item;
    private GalleryItem group;
}
