package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListGalleryView;

/**
 * Stores the tapped label as the gallery's selection, then reloads the gallery.
 */
final class LabelItemClickListener implements View.OnClickListener
{
	private LabelListAdapter adapter;
	private ActionItem item;

	LabelItemClickListener(LabelListAdapter paramLabelListAdapter, ActionItem paramActionItem)
	{
		this.adapter = paramLabelListAdapter;
		this.item = paramActionItem;
	}

	public final void onClick(View paramView)
	{
		CListGalleryView.setSelectedLabel(this.adapter.gallery, this.item);
		CListGalleryView.reload(this.adapter.gallery);
	}
}
