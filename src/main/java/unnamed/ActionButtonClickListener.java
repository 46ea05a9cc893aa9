package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListFullView;

final class ActionButtonClickListener
    implements android.view.View.OnClickListener
{

    ActionButtonClickListener(CListAdapter clistadapter, ActionItem actionitem, GalleryItem galleryitem)
    {
        adapter = clistadapter;
        action = actionitem;
        item = galleryitem;
    }

    @Override
    public final void onClick(View view)
    {
        ActionDispatcher.dispatch(adapter.activity, action, null);
        // After dispatch, actionId 402, or deletable 1 with category 4, also removes the row. A new
        // adapter is set so the list redraws without it.
        if(action.actionId == 402 || action.deletable == 1 && action.category == 4)
        {
            CListFullView.getTopicItems(adapter.listView).remove(item);
            CListFullView.getListView(adapter.listView).setAdapter(new CListAdapter(adapter.listView, adapter.activity));
        }
    }

    private CListAdapter adapter;
    private ActionItem action;
    private GalleryItem item;
}
