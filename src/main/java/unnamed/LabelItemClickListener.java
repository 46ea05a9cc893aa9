/*
 * Click listener for a label row. It records the row's action as the gallery's selected label,
 * then reloads the gallery.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListGalleryView;

final class LabelItemClickListener implements View.OnClickListener
{
	private LabelListAdapter adapter;
	private ActionItem item;

	LabelItemClickListener(LabelListAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		CListGalleryView.setSelectedLabel(this.adapter.gallery, this.item);
		CListGalleryView.reload(this.adapter.gallery);
	}
}
