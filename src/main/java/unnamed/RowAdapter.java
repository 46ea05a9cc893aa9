/*
 * Builds rows for a list view's entries, all from one layout. A ListMoreEntryMarker entry becomes
 * a load-more row when paging is allowed. Any other entry shows an optional image and title and an
 * action button whose kind depends on how many actions the entry has. Each row with a non-null
 * entry gets a press-highlight touch listener and the normal background color.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

import java.util.ArrayList;

/**
 * <p>为列表的每一项返回单独的视图</p>
 * 
 */
public final class RowAdapter extends BaseAdapter
{
    //获取列表的项 和 将xml定义的视图实例化

    RowAdapter(CListView clistview, BaseActivity baseactivity)
    {
        // Entries come from the list view at construction, and layoutId is fixed to the plain list
        // item layout for every row.
        this.view = clistview;
        items = CListView.getEntries(clistview);
        layoutId = R.layout.listitem;
        activity = baseactivity;
        inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
    }

    /**
     * <p>获取列表单项中数据的条数(动态获取)</p>
     */
    public final int getCount()
    {
        return items.size();
    }

    /**
     * <p>获取列表指定位置的数据列表</p>
     */
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    /**
     * <p>获取列表指定项的id</p>
     */
    public final long getItemId(int i)
    {
        // Ids are positions, so an entry's id changes when entries before it are removed.
        return (long)i;
    }


	/**
	 * <p>获取列表项视图</p>
	 */
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		View row;
		
		// Every row uses one layout, so any recycled view can be reused without a tag check, except
		// for the "load more" row, which binds only its title and so gets a new view. It is
		// inflated against the parent but not attached.
		if(view == null || items.get(i) instanceof ListMoreEntryMarker)
		{
			row = inflater.inflate(layoutId, viewgroup, false);
		} else
		{
			row = view;
		}
		// Every entry, the marker included, is cast to GalleryEntry; a null entry returns the row
		// with nothing bound and no listeners.
		GalleryEntry galleryentry = (GalleryEntry)items.get(i);
		//判断当前列表单元是否为“更多”项
		if(galleryentry != null)
		{
		
			row.setOnTouchListener(new RowPressTouchListener(this));
			row.setBackgroundColor(row.getResources().getColor(R.color.listcolor1));
			boolean flag = galleryentry instanceof ListMoreEntryMarker;
		

			if(flag)
			{    
				//禁止分页
				if(!CListView.isPagingDisabled(this.view))
				{
				// Reached only when paging is allowed; otherwise the newly inflated marker row
				// keeps the layout's default contents and gets no click listener.
				TextView textview = (TextView)row.findViewById(R.id.title);
				textview.setVisibility(View.VISIBLE);
				textview.setText(Html.fromHtml(galleryentry.title));
				textview.setMinLines(2);
				row.findViewById(R.id.summary).setVisibility(View.GONE);
				row.findViewById(R.id.actionitems).setVisibility(View.GONE);
				// The load listener gets only the adapter, not the entry.
				row.setOnClickListener(new CListViewLoadClick(this));
				}

			} else
			{
				row.setClickable(true);
				// Regular rows pass their entry to the item click listener.
				row.setOnClickListener(new CListViewItemClick(this,galleryentry));
				row.findViewById(R.id.loading).setVisibility(View.GONE);
				ImageView imageview = (ImageView)row.findViewById(R.id.listicon);
				if(!galleryentry.imageUrl.equals(""))
				{
					imageview.setVisibility(View.VISIBLE);
					// The image view keeps at least 60 by 60 pixels, and its URL is built with
					// both sizes 0.
					imageview.setMinimumWidth(60);
					imageview.setMinimumHeight(60);
					activity.activityHelper.loadImage(activity,AppHelper.buildSizedImageUrl(activity, galleryentry.imageUrl, 0, 0), imageview, activity.iconBitmap, 0, 0, null, 0);
				} else
				{
					imageview.setVisibility(View.GONE);
				}
				TextView titleView = (TextView)row.findViewById(R.id.title);
				if(!galleryentry.title.equals(""))
				{
					titleView.setVisibility(View.VISIBLE);
					titleView.setText(Html.fromHtml(galleryentry.title));
					titleView.setMinLines(2);
				} else
				{
					titleView.setVisibility(View.GONE);
				}
				// Summary is always hidden on regular rows, so a recycled row never shows an old
				// summary.
				row.findViewById(R.id.summary).setVisibility(View.GONE);
				Button button = (Button)row.findViewById(R.id.actionbtn);

				// Hidden flags are not checked here. More than one action gives a ">>" button for
				// all actions, exactly one shows its title with a delete-click listener, and none
				// hides the button.
				if(galleryentry.actions.size() > 1)
				{
					button.setVisibility(View.VISIBLE);
					button.setText(">>");
					button.setOnClickListener(new MoreActionListener(this,galleryentry));
				} else
				if( galleryentry.actions.size() ==1 )
				{
					button.setVisibility(View.VISIBLE);
					button.setText(((ActionItem)galleryentry.actions.get(0)).title);
					button.setOnClickListener(new CListViewDeleteClick(this,galleryentry));


				}else 
				{
					button.setVisibility(View.GONE);
					
				}


			}
		}
		return row;
	}



	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;
	final  CListView view;
	private int layoutId;
}
