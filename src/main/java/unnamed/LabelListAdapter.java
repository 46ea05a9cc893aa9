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

public final class LabelListAdapter extends BaseAdapter
{
	/**
	 * Package-visible so LabelItemClickListener can reach the gallery it updates.
	 */
	final CListGalleryView gallery;
	private ArrayList items;
	private LayoutInflater inflater;

	public LabelListAdapter(CListGalleryView galleryView, ArrayList labels)
	{
		this.gallery = galleryView;
		this.items = labels;
		// layout_inflater is the system service name that returns a LayoutInflater.
		this.inflater = ((LayoutInflater)CListGalleryView.getActivity(galleryView).getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ActionItem item = (ActionItem)this.items.get(position);
		// A null item returns the passed view as is, which may be null.
		if (item == null)
			return convertView;
		LabelViewHolder holder;
		// A recycled view without a holder tag is inflated anew instead of reused.
		if ((convertView == null) || (convertView.getTag() == null))
		{
			holder = new LabelViewHolder(this);
			convertView = this.inflater.inflate(R.layout.labelitem, null);
			holder.text = ((TextView)convertView.findViewById(R.id.text));
			holder.arrow = ((ImageView)convertView.findViewById(R.id.arrow));
			convertView.setTag(holder);
		}
		else
		{
			holder = (LabelViewHolder)convertView.getTag();
		}
		// The color is set on every bind, so a recycled row drops an earlier selection color. The
		// row at the selected index gets CustomListColor3, and the rest get CustomListColor2.
		if (CListGalleryView.getSelectedIndex(this.gallery) == position)
			holder.text.setTextColor(this.gallery.getResources().getColor(R.color.CustomListColor3));
		else
			holder.text.setTextColor(this.gallery.getResources().getColor(R.color.CustomListColor2));
		// Any arrowType other than 10 or 11 leaves the arrow image alone, so a recycled row keeps
		// the arrow it last showed.
		if (item.arrowType == 10)
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		else if (item.arrowType == 11)
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		holder.text.setText(item.title);
		// A new listener per bind ties the text to the item now at this position.
		holder.text.setOnClickListener(new LabelItemClickListener(this, item));
		return convertView;
	}
}
