package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Adapter for label entries. It highlights the selected index and shows an up or down arrow
 * according to arrowType.
 */
public final class LabelListAdapter extends BaseAdapter
{
	final CListGalleryView gallery;
	private ArrayList items;
	private LayoutInflater inflater;

	public LabelListAdapter(CListGalleryView paramCListGalleryView, ArrayList paramArrayList)
	{
		this.gallery = paramCListGalleryView;
		this.items = paramArrayList;
		// "layout_inflater" is the system service name for LayoutInflater.
		this.inflater = ((LayoutInflater)CListGalleryView.getActivity(paramCListGalleryView).getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(int paramInt, View convertView, ViewGroup parent)
	{
		ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
		// A null item returns convertView unchanged, which may itself be null.
		if (localActionItem == null)
			return convertView;
		LabelViewHolder localLabelViewHolder;
		// A recycled view without a holder tag is treated like no view and inflated anew.
		if ((convertView == null) || (convertView.getTag() == null))
		{
			localLabelViewHolder = new LabelViewHolder(this);
			convertView = this.inflater.inflate(R.layout.labelitem, null);
			localLabelViewHolder.text = ((TextView)convertView.findViewById(R.id.text));
			localLabelViewHolder.arrow = ((ImageView)convertView.findViewById(R.id.arrow));
			convertView.setTag(localLabelViewHolder);
		}
		else
		{
			localLabelViewHolder = (LabelViewHolder)convertView.getTag();
		}
		if (CListGalleryView.getSelectedIndex(this.gallery) == paramInt)
			localLabelViewHolder.text.setTextColor(this.gallery.getResources().getColor(R.color.CustomListColor3));
		else
			localLabelViewHolder.text.setTextColor(this.gallery.getResources().getColor(R.color.CustomListColor2));
		// arrowType 10 shows the up arrow and 11 the down arrow. Any other value leaves the arrow
		// image untouched.
		if (localActionItem.arrowType == 10)
			localLabelViewHolder.arrow.setImageResource(R.drawable.arrow_label_up);
		else if (localActionItem.arrowType == 11)
			localLabelViewHolder.arrow.setImageResource(R.drawable.arrow_label_down);
		localLabelViewHolder.text.setText(localActionItem.title);
		// The listener sits on the text view, not the whole row.
		localLabelViewHolder.text.setOnClickListener(new LabelItemClickListener(this, localActionItem));
		return convertView;
	}
}
