/*
 * Supplies the rows of the detail page's list from a list of entries. An entry with empty text
 * becomes a comment or forward row with avatar, name and rich content, held in a view holder kept
 * in the row tag for reuse. A SeeMoreItem becomes a standalone "more" row whose click starts
 * loading further entries. The adapter keeps the caller's list itself, so an entry the tab code
 * appends afterwards is counted and shown.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter
{
	
	final WeiboDetailPageView pageView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Same list object as the part it was built from; the see-more entry is appended to it after
	 * construction.
	 */
	ArrayList items;

	public CommentAdapter(WeiboDetailPageView pageview, BaseActivity baseactivity, ArrayList arraylist)
	{
		super();
		this.pageView = pageview;
		activity = baseactivity;
		inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
		items = arraylist;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		// Every position reports the same id, 0.
		return 0L;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		DetailListItem detaillistitem = (DetailListItem)items.get(i);
		View row;
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (detaillistitem == null)
		{
			row = view;
		} else if (detaillistitem.text.equals(""))
		{
			// regular entries carry no text; only the see-more row does
			row = view;
			CommentViewHolder commentviewholder = null;
			// Only a row tagged with a CommentViewHolder is reused; see-more rows carry no tag, so
			// a recycled one is inflated afresh instead of showing its "more" label.
			if (row == null || row.getTag() == null || !(row.getTag() instanceof CommentViewHolder))
			{
				commentviewholder = new CommentViewHolder(this);
				row = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
				commentviewholder.avatar = (ImageView)row.findViewById(R.id.avatar);
				commentviewholder.name = (TextView)row.findViewById(R.id.name);
				commentviewholder.content = (TextView)row.findViewById(R.id.content);
				// The layout is shared with the see-more row, so its "more" label is hidden for
				// regular entries.
				row.findViewById(R.id.more).setVisibility(View.GONE);
				row.setTag(commentviewholder);
			} else
			{
				commentviewholder = (CommentViewHolder)row.getTag();
			}
			// Visibility is set in both branches because a reused row may still show the previous
			// entry's avatar.
			if (!detaillistitem.user.smallAvatarUrl.equals(""))
			{
				commentviewholder.avatar.setVisibility(View.VISIBLE);
				int smallavatarsize = DisplayUtil.dipToPx(activity, 32.0F);
				activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, detaillistitem.user.smallAvatarUrl, smallavatarsize, smallavatarsize), commentviewholder.avatar, activity.iconBitmap, 0, 0, null, 0);
				// A new listener per bind ties the click to the entry now shown, not to whatever
				// entry the row held before.
				commentviewholder.avatar.setOnClickListener(new AdapterAvatarClickListener(this, detaillistitem));
			} else
			{
				commentviewholder.avatar.setVisibility(View.GONE);
			}
			if (!detaillistitem.user.name.equals(""))
			{
				commentviewholder.name.setVisibility(View.VISIBLE);
				commentviewholder.name.setText(detaillistitem.user.name);
				commentviewholder.name.setOnClickListener(new AdapterAvatarClickListener(this, detaillistitem));
			} else
			{
				commentviewholder.name.setVisibility(View.GONE);
			}
			if (detaillistitem.contentParts == null || detaillistitem.contentParts.size() == 0)
			{
				commentviewholder.content.setVisibility(View.GONE);
			} else
			{
				commentviewholder.content.setVisibility(View.VISIBLE);
				WeiboDetailPageView.setRichText(pageView, detaillistitem.contentParts, commentviewholder.content);
			}
		} else if (detaillistitem instanceof SeeMoreItem)
		{
			// Always inflated fresh and left untagged, so it is never taken for a comment row on
			// reuse.
			View moreRow = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
			TextView textview = (TextView)moreRow.findViewById(R.id.more);
			textview.setTextColor(pageView.getResources().getColor(R.color.listsummarycolor));
			textview.setVisibility(View.VISIBLE);
			moreRow.findViewById(R.id.avatar).setVisibility(View.GONE);
			moreRow.findViewById(R.id.name).setVisibility(View.GONE);
			moreRow.findViewById(R.id.content).setVisibility(View.GONE);
			textview.setText(detaillistitem.text);
			moreRow.setOnClickListener(new MoreClickListener(this));
			row = moreRow;
		} else
		{
			row = view;
		}
		return row;
	}
}
