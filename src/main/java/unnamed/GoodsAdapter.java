/*
 * Binds the goods list held by the detail page view to rows of icon and name, reusing rows through
 * a GoodsViewHolder stored as the row's tag. Each bound row gets a click listener for its own
 * item.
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
import com.dordaria.client1998107.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class GoodsAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private ArrayList items;
	BaseActivity activity;

	public GoodsAdapter(CommodityDetailPageView view,BaseActivity activity){
		this.activity=activity;
		this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = view.getGoodsList();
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
		return 0;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsItem item = (GoodsItem)items.get(position);
		GoodsViewHolder holder;
		View v = null;
		
		// A null entry returns convertView unchanged, which may be null.
		if(item == null) {
			v = convertView;
		}
		else {
			
			// A recycled row without a holder tag is not reused; a fresh row is inflated.
			if(convertView == null || convertView.getTag() == null) {
				holder = new GoodsViewHolder();
				
				v = inflater.inflate(R.layout.detail_shop_goodsitem, null);
				
				holder.icon = (ImageView)v.findViewById(R.id.goodsicon);
				holder.text = (TextView)v.findViewById(R.id.goodstext);
				
				v.setTag(holder);
			}
			else {
				v=convertView;
				holder = (GoodsViewHolder)convertView.getTag();
			}
			
			if(!(item.iconUrl).equals("")){
				
				// Icons are requested square, 96 dp converted to pixels on each side.
				int iconSize = DisplayUtil.dipToPx(activity, 96);
				activity.activityHelper.loadImage( activity, AppHelper.buildSizedImageUrl(activity, item.iconUrl, iconSize, iconSize), holder.icon, activity.iconBitmap, 0, 0, null, 0);
			}
			else {
				// Clearing the tag and drawable keeps a recycled row from showing the previous
				// item's icon; the name is reset to empty for the same reason.
				holder.icon.setTag(null);
				holder.icon.setImageDrawable(null);
			}
			
			if(!(item.name).equals("")){
				holder.text.setText(item.name);
			}
			else {
				holder.text.setText("");
			}
			
			// A new listener per bind ties the row to its current item.
			v.setOnClickListener(new GoodsItemClickListener(this,item));
		}
		return v;
	}
	
	
}
