/*
 * Adapter showing the pay list activity's payItems, one row per PayItem with an icon and label.
 * Each row gets a PayItemClickListener for its position. The items field refers to the activity's
 * own list, so counts and rows reflect that list as it is when the adapter asks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.PaylistActivity;
import com.dordaria.client1998107.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
    final PaylistActivity owner;
    Context context;
    private LayoutInflater inflater;
    ArrayList items;
    
    public PayListAdapter(PaylistActivity a, Context c)
    {
        super();
        owner = a;
        this.items = owner.payItems;
        context = c;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }
    
    @Override
    public final int getCount()
    {
        return items.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View v, ViewGroup parent)
    {
        // A new row is inflated on every call and the recycled view v is ignored, so rows are
        // never reused.
        View view = inflater.inflate(R.layout.paylistitem, null);
        ImageView listIcon = (ImageView)view.findViewById(R.id.listicon);
        TextView name = (TextView)view.findViewById(R.id.name);
        // The icon is looked up by name: logoIndex 2 gives drawable paylogo_2. getIdentifier
        // returns 0 when no drawable has that name.
        int imageID = owner.getResources().getIdentifier("paylogo_" + ((PayItem)items.get(position)).logoIndex, "drawable", owner.getPackageName());
        listIcon.setImageResource(imageID);
        name.setText(((PayItem)items.get(position)).label);
        
        view.setOnClickListener(new PayItemClickListener(this, position));
        return view;
    }
}
