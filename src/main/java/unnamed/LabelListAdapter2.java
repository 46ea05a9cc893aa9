/*
 * Adapter that renders the label row from a list of action items, inflating one text-and-arrow row
 * per item. The row whose position equals the grid view's selected index gets the highlight
 * colour, and the others get the normal colour. Tapping a row's text selects that label and
 * reloads the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListGridView;

import java.util.ArrayList;

public final class LabelListAdapter2 extends BaseAdapter {
	
	private ArrayList items;
	
	private LayoutInflater inflater;
	
	final CListGridView gridView;

	public LabelListAdapter2(CListGridView view, ArrayList items) {
		this.gridView = view;
		this.items = items;
		inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A holder caches the row's text and arrow views in the view tag, so recycled rows skip
		// findViewById.
		LabelViewHolder2 holder = null;
		ActionItem item = (ActionItem) items.get(position);

		// A null item returns the recycled view unchanged, which may itself be null.
		if (item == null) {
			return view;
		}

		// A view without a tag is treated like no view and inflated anew, since its child lookups
		// were never cached.
		if (view == null || view.getTag() == null) {
			holder = new LabelViewHolder2(this);
			
			view = inflater.inflate(R.layout.labelitem, null);
			holder.text = (TextView) view.findViewById(R.id.text);
			holder.arrow = (ImageView) view.findViewById(R.id.arrow);
			view.setTag(holder);
		} else {
			holder = (LabelViewHolder2) view.getTag();
		}
		// Colours are set on every bind, because a recycled row may have been the selected one
		// before.
		if (CListGridView.getSelectedIndex(gridView) == position) {
			holder.text.setTextColor(gridView.getResources().getColor(R.color.CustomListColor3));
		} else {
			holder.text.setTextColor(gridView.getResources().getColor(R.color.CustomListColor2));
		}

		// arrowType 10 shows the up arrow and 11 the down arrow. Other types leave whatever image the
		// row already had.
		if (item.arrowType == 10) {
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		} else if (item.arrowType == 11) {
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		}
		
		holder.text.setText(item.title);
		// The listener is rebound each time, so a recycled row selects its current item.
		holder.text.setOnClickListener(
				new LabelClickListener(this, item));

		return view;
	}

}
