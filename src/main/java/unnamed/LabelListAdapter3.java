/*
 * Adapter for a list of label action items shown inside a CListView. Each row has a text and an
 * arrow image. The row at the list's selected position gets one text color and the rest get
 * another. Tapping a row's text selects its item and reloads the list through LabelItemClick.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

import java.util.ArrayList;

public final class LabelListAdapter3 extends BaseAdapter
{
	final CListView listView;
	BaseActivity activity;
	private ArrayList items=null;
	private LayoutInflater inflater = null;

	public LabelListAdapter3(CListView listView, BaseActivity activity, ArrayList items)
	{
		this.listView=listView;
		this.activity=activity;
		this.items=items;
		this.inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View v=convertView;
		LabelViewHolder holder;
		ActionItem item=(ActionItem)this.items.get(position);
		// A null item returns convertView as given, with no binding.
		if(item==null)
		{
			return v;
		}
		// A recycled view without a holder tag is inflated afresh, so only views built here are
		// reused.
		if((convertView==null)||(convertView.getTag()==null))
		{
			holder=new LabelViewHolder(this);
			v=this.inflater.inflate(R.layout.labelitem, null);
			holder.text=(TextView)v.findViewById(R.id.text);
			holder.arrow=(ImageView)v.findViewById(R.id.arrow);
			v.setTag(holder);
		}
		else
		{
			holder=(LabelViewHolder)convertView.getTag();
		}
		if(CListView.getSelectedPosition(listView)==position)
		{
			holder.text.setTextColor(listView.getResources().getColor(R.color.CustomListColor3));
		}
		else
		{
			holder.text.setTextColor(listView.getResources().getColor(R.color.CustomListColor2));
		}
		// Arrow type 10 shows the up arrow and 11 the down arrow; any other value leaves the image
		// a recycled row already had.
		if(item.arrowType==10)
		{
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		}
		else if(item.arrowType==11)
		{
			holder.arrow.setImageResource(R.drawable.arrow_label_down);
		}
		holder.text.setText(item.title);
		holder.text.setOnClickListener(new LabelItemClick(this,item));
		return v;
	}
}
