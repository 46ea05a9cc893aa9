/*
 * Adapter that shows the items of a CListFullView, taking the list from getTopicItems once at
 * construction. getView picks a layout for each item: a reusable weibo layout for special type 2,
 * or a plain row inflated fresh on each call. It then wires click and touch listeners that reach
 * back to the activity and list view through this adapter's package-visible fields.
 * SeeMoreTopicItem rows become a retry trigger instead of an item link.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.component.MyGridImageView;
import com.dordaria.client1998107.view.CListFullView;

import java.util.ArrayList;

public final class CListAdapter extends BaseAdapter
{

    CListAdapter(CListFullView clistfullview, BaseActivity baseactivity)
    {
        super();
        listView = clistfullview;
        // The list is read only here. ActionButtonClickListener removes from getTopicItems and
        // then sets a new adapter instead of notifying this one.
        items = CListFullView.getTopicItems(clistfullview);
        activity = baseactivity;
        // Each plain row and each new weibo row is inflated through this inflater, which is looked
        // up by its system service name.
        mInflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position is used as the id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        GalleryItem galleryitem = (GalleryItem)items.get(i);
        View view1;
        // A null entry is not bound, and the recycled view is returned as given.
        if(galleryitem == null)
        {
            view1 = view;
        } else
        {
            // set to 1 once the row has been bound with the weibo layout
            int bound = 0;
            // Only special type 2 gets its own layout. A missing special, type 0, type 1 and any
            // other type all leave bound at 0 and fall through to the plain row below.
            if(galleryitem.special != null && galleryitem.special.type != 0)
            {
                switch(galleryitem.special.type)
                {
                case 1:
                    view1 = view;
                    break;

                case 2:
                {
                    WeiboViewHolder holder;
                    // A recycled view is reused only when its tag is a WeiboViewHolder. Plain rows
                    // are never tagged, so they are not taken for weibo rows, and a fresh weibo
                    // layout is inflated instead.
                    if(view != null && view.getTag() != null && (view.getTag() instanceof WeiboViewHolder))
                    {
                        holder = (WeiboViewHolder)view.getTag();
                        view1 = view;
                    } else
                    {
                        // The holder keeps each child lookup, and the tag set below lets later
                        // calls for a recycled view skip findViewById.
                        holder = new WeiboViewHolder(this, (byte)0);
                        view1 = mInflater.inflate(com.dordaria.client1998107.R.layout.listitemfull_weibo, null);
                        holder.avatar = (ImageView)view1.findViewById(com.dordaria.client1998107.R.id.Avatar);
                        holder.picture = (ImageView)view1.findViewById(com.dordaria.client1998107.R.id.Picture);
                        holder.name = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.Name);
                        holder.createTime = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.CreateTime);
                        holder.content = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.Content);
                        holder.commentNumber = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.CommentNumber);
                        holder.forwardNumber = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.ForwardNumber);
                        holder.reTweet = (RelativeLayout)view1.findViewById(com.dordaria.client1998107.R.id.reTweet);
                        holder.reTweetName = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.reTweetName);
                        holder.reTweetContent = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.reTweetContent);
                        holder.reTweetPicture = (ImageView)view1.findViewById(com.dordaria.client1998107.R.id.reTweetPicture);
                        view1.setTag(holder);
                    }
                    // An empty field hides its view, so
                    // each weibo string field must be non-null.
                    if(!galleryitem.special.weibo.userName.equals(""))
                    {
                        holder.name.setVisibility(View.VISIBLE);
                        holder.name.setText(Html.fromHtml(galleryitem.special.weibo.userName));
                    } else
                    {
                        holder.name.setVisibility(View.GONE);
                    }
                    if(!galleryitem.special.weibo.createTime.equals(""))
                    {
                        holder.createTime.setVisibility(View.VISIBLE);
                        holder.createTime.setText(Html.fromHtml(galleryitem.special.weibo.createTime));
                    } else
                    {
                        holder.createTime.setVisibility(View.GONE);
                    }
                    if(!galleryitem.special.weibo.content.equals(""))
                    {
                        holder.content.setVisibility(View.VISIBLE);
                        holder.content.setText(Html.fromHtml(galleryitem.special.weibo.content));
                    } else
                    {
                        holder.content.setVisibility(View.GONE);
                    }
                    // Each count is appended directly after its label string from resources.
                    holder.commentNumber.setText(activity.getString(com.dordaria.client1998107.R.string.comment) + galleryitem.special.weibo.commentCount);
                    holder.forwardNumber.setText(activity.getString(com.dordaria.client1998107.R.string.forward) + galleryitem.special.weibo.forwardCount);
                    if(!galleryitem.special.weibo.avatarUrl.equals(""))
                    {
                        holder.avatar.setVisibility(View.VISIBLE);
                        // The avatar is requested square: 32 dip is converted to pixels once and
                        // passed as both width and height to buildSizedImageUrl.
                        int avatarSize = DisplayUtil.dipToPx(activity, 32F);
                        activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, galleryitem.special.weibo.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.smallIconBitmap, 0, 0, null, 0);
                    } else
                    {
                        holder.avatar.setVisibility(View.GONE);
                    }
                    // With a retweet, the item's own picture is hidden and only the retweet
                    // picture, if any, is loaded. Without one, the retweet block is hidden and the
                    // own picture is used.
                    if(galleryitem.special.weibo.retweet != null)
                    {
                        holder.reTweet.setVisibility(View.VISIBLE);
                        holder.picture.setVisibility(View.GONE);
                        // Retweet name and content are set as plain text, unlike the Html-parsed
                        // fields above. For example, userName abc gives @abc:.
                        holder.reTweetName.setText("@" + galleryitem.special.weibo.retweet.userName + ":");
                        holder.reTweetContent.setText(galleryitem.special.weibo.retweet.content);
                        if(!galleryitem.special.weibo.retweet.pictureUrl.equals(""))
                        {
                            holder.reTweetPicture.setVisibility(View.VISIBLE);
                            // Pictures are requested 150 dip wide, with 0 passed for the height.
                            int pictureWidth = DisplayUtil.dipToPx(activity, 150F);
                            activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, galleryitem.special.weibo.retweet.pictureUrl, pictureWidth, 0), holder.reTweetPicture, activity.iconBitmap, 0, 0, null, 0);
                            holder.reTweetPicture.setClickable(true);
                            // Listeners are set on every bind because a recycled holder still
                            // carries the listener for the item it showed before.
                            holder.reTweetPicture.setOnClickListener(new RetweetImageClickListener(this, galleryitem));
                        } else
                        {
                            holder.reTweetPicture.setVisibility(View.GONE);
                        }
                    } else
                    {
                        holder.reTweet.setVisibility(View.GONE);
                        if(!galleryitem.special.weibo.pictureUrl.equals(""))
                        {
                            holder.picture.setVisibility(View.VISIBLE);
                            int pictureWidth = DisplayUtil.dipToPx(activity, 150F);
                            activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, galleryitem.special.weibo.pictureUrl, pictureWidth, 0), holder.picture, activity.iconBitmap, 0, 0, null, 0);
                            holder.picture.setClickable(true);
                            holder.picture.setOnClickListener(new PictureClickListener(this, galleryitem));
                        } else
                        {
                            holder.picture.setVisibility(View.GONE);
                        }
                    }
                    // Weibo rows always use listcolor1, which is also the colour
                    // PressHighlightTouchListener restores when the touch ends.
                    view1.setOnTouchListener(new PressHighlightTouchListener(this));
                    view1.setBackgroundColor(view1.getResources().getColor(com.dordaria.client1998107.R.color.listcolor1));
                    bound = 1;
                    break;
                }

                default:
                    view1 = view;
                    break;
                }
            } else
            {
                view1 = view;
            }
            // Plain rows ignore the recycled view and are inflated fresh each call, so no state
            // from an earlier item carries over.
            if(bound == 0)
            {
                AppHelper.printDebug("\u5FAE\u535A\u5217\u8868 view new");
                view1 = mInflater.inflate(com.dordaria.client1998107.R.layout.listitemfull, null);
                // The loading indicator is hidden and the icon shown. The SeeMoreTopicItem branch
                // below may then blank that icon.
                view1.findViewById(com.dordaria.client1998107.R.id.loading).setVisibility(View.GONE);
                view1.findViewById(com.dordaria.client1998107.R.id.listicon).setVisibility(View.VISIBLE);
                // iconUrl and imageUrl are compared with equals without a null check, so both must
                // be non-null. Summary and date are null-checked instead.
                if(!galleryitem.iconUrl.equals(""))
                {
                    ImageView imageview = (ImageView)view1.findViewById(com.dordaria.client1998107.R.id.listicon);
                    // WRAP_CONTENT keeps the icon at its loaded size. It is requested with
                    // 0, 0 dimensions.
                    imageview.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageview.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, galleryitem.iconUrl, 0, 0), imageview, activity.iconBitmap, 0, 0, null, 0);
                }
                if(!galleryitem.imageUrl.equals(""))
                {
                    MyGridImageView mygridimageview = (MyGridImageView)view1.findViewById(com.dordaria.client1998107.R.id.imgsmall);
                    mygridimageview.setVisibility(View.VISIBLE);
                    // The thumbnail is requested at 90 by 90. Tapping it goes to
                    // ImageViewerClickListener, which opens the image by imageUrl.
                    activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, galleryitem.imageUrl, 90, 90), mygridimageview, activity.iconBitmap, 0, 0, null, 0);
                    mygridimageview.setClickable(true);
                    mygridimageview.setOnClickListener(new ImageViewerClickListener(this, galleryitem));
                } else
                {
                    view1.findViewById(com.dordaria.client1998107.R.id.imgsmall).setVisibility(View.GONE);
                }
                TextView textview = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.title);
                textview.setVisibility(View.VISIBLE);
                textview.setText(Html.fromHtml(galleryitem.title));
                if(galleryitem.summary != null && !galleryitem.summary.equals(""))
                {
                    TextView textview1 = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.summary);
                    textview1.setText(Html.fromHtml(galleryitem.summary));
                    textview1.setVisibility(View.VISIBLE);
                } else
                {
                    view1.findViewById(com.dordaria.client1998107.R.id.summary).setVisibility(View.GONE);
                }
                if(galleryitem.date != null && !galleryitem.date.equals(""))
                {
                    TextView textview2 = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.adddate);
                    textview2.setText(Html.fromHtml(galleryitem.date));
                    textview2.setVisibility(View.VISIBLE);
                } else
                {
                    view1.findViewById(com.dordaria.client1998107.R.id.adddate).setVisibility(View.GONE);
                }
                // Only non-hidden actions are counted. More than 1 shows a button that opens them
                // all, exactly 1 shows that action's title, and 0 hides the button.
                int j = 0;
                for(int k = 0; k < galleryitem.actions.size(); k++)
                    if(!((ActionItem)galleryitem.actions.get(k)).hidden)
                        j++;

                Button button = (Button)view1.findViewById(com.dordaria.client1998107.R.id.actionbtn);
                if(j > 1)
                {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new MoreActionListener(this, galleryitem));
                } else
                if(j == 1)
                {
                    // For example, actions [hidden, Reply] give j = 1, so this loop skips index 0
                    // and the button shows Reply and dispatches that action when tapped.
                    for(int l = 0; l < galleryitem.actions.size(); l++)
                    {
                        if(((ActionItem)galleryitem.actions.get(l)).hidden)
                            continue;
                        button.setVisibility(View.VISIBLE);
                        button.setText(((ActionItem)galleryitem.actions.get(l)).title);
                        ActionItem actionitem = (ActionItem)galleryitem.actions.get(l);
                        button.setOnClickListener(new ActionButtonClickListener(this, actionitem, galleryitem));
                        break;
                    }

                } else
                {
                    button.setVisibility(View.GONE);
                }
                // Odd positions use listcolor1 and even ones listcolor2. RowTouchListener gets the
                // same position, so after a press row 3 goes back to listcolor1 and row 4 to
                // listcolor2.
                view1.setOnTouchListener(new RowTouchListener(this, i));
                if(i % 2 == 1)
                    view1.setBackgroundColor(view1.getResources().getColor(com.dordaria.client1998107.R.color.listcolor1));
                else
                    view1.setBackgroundColor(view1.getResources().getColor(com.dordaria.client1998107.R.color.listcolor2));
            }
            // This runs after either layout. A SeeMoreTopicItem row gets a click listener only
            // when the list is not loading. While loading, it is returned without one from this
            // call.
            if(galleryitem instanceof SeeMoreTopicItem)
            {
                if(!CListFullView.isLoading(listView))
                {
                    ((ImageView)view1.findViewById(com.dordaria.client1998107.R.id.listicon)).setImageResource(com.dordaria.client1998107.R.drawable.transparent);
                    TextView textview3 = (TextView)view1.findViewById(com.dordaria.client1998107.R.id.title);
                    textview3.setVisibility(View.VISIBLE);
                    textview3.setText(Html.fromHtml(galleryitem.title));
                    view1.findViewById(com.dordaria.client1998107.R.id.summary).setVisibility(View.GONE);
                    // Tapping the see-more row hands control to FullRetryListener, which is given
                    // only this adapter.
                    view1.setOnClickListener(new FullRetryListener(this));
                }
            } else
            {
                // Every other row opens through RowClickListener with the item it was just bound
                // to, because a reused weibo view may have shown another item before.
                view1.setClickable(true);
                view1.setOnClickListener(new RowClickListener(this, galleryitem));
            }
        }
        return view1;
    }

    /**
     * items, activity and listView are package-visible so the listeners in this package can reach
     * them through the adapter they are given.
     */
    ArrayList items;
    BaseActivity activity;
    final CListFullView listView;
    private LayoutInflater mInflater;
}
