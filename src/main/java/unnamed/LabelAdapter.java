/*
 * Adapter for the label strip of the image-and-text view. Each label is an ActionItem shown in an
 * inflated labelitem row with a text and an arrow image. The label at the view's selected index is
 * coloured CustomListColor3 and the others CustomListColor2. Tapping a label's text hands that
 * item to GridImageClickListener2.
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
import com.dordaria.client1998107.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter {

	/**
	 * The caller's list is stored as given, not copied.
	 */
	private ArrayList items;

	final CListGridImgTxtView view;

	public LabelAdapter(CListGridImgTxtView gridimgtxtview, ArrayList arraylist) {

		this.view = gridimgtxtview;
		this.items = arraylist;
		this.inflater = (LayoutInflater) CListGridImgTxtView
				.getActivity(gridimgtxtview).getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {

		return items.size();
	}

	public final Object getItem(int i) {

		return items.get(i);
	}

	public final long getItemId(int i) {

		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {

		View convertView = view;

		// A null label returns the recycled view, or null, without binding.
		if (((ActionItem) items.get(i)) != null) {
			// Any recycled view that has a tag is reused, and the tag is then cast to LabelHolder.
			if (view == null || view.getTag() == null) {
				LabelHolder holder = new LabelHolder(this);

				convertView = inflater.inflate(
						R.layout.labelitem, null);

				holder.text = (TextView) convertView
						.findViewById(R.id.text);
				holder.arrow = (ImageView) convertView
						.findViewById(R.id.arrow);

				convertView.setTag(holder);
			}
			
			final LabelHolder holder = (LabelHolder) convertView.getTag();

			// Colour and arrow are set on every bind, so a reused row never keeps the previous
			// label's selection or arrow.
			if (CListGridImgTxtView.getSelectedIndex(this.view) == i) {
				holder.text.setTextColor(this.view
						.getResources().getColor(
								R.color.CustomListColor3));
			} else {
				holder.text.setTextColor(this.view.getResources()
						.getColor(R.color.CustomListColor2));
			}

			// sortState 10 shows the up arrow and 11 the down arrow. Other values show none.
			if (((ActionItem) items.get(i)).arrowType == 10) {
				holder.arrow
						.setImageResource(R.drawable.arrow_label_up);
			}
			else if (((ActionItem) items.get(i)).arrowType == 11) {
				holder.arrow
						.setImageResource(R.drawable.arrow_label_down);
			}
			else {
				holder.arrow.setImageDrawable(null);
			}

			holder.text.setText(((ActionItem) items.get(i)).title);
			// The listener is set on the text view only, not on the whole row.
			holder.text
					.setOnClickListener(new GridImageClickListener2(this,
							((ActionItem) items.get(i))));
		}

		return convertView;
	}

	/**
	 * Set in the constructor and used only by getView to inflate rows.
	 */
	private LayoutInflater inflater;
}
