/*
 * Adapter for the feed list on the person page. Each row shows a post's avatar, name, text and
 * creation time, and either the post's own picture or a block for the retweeted post. Rows are
 * recycled through an ItemViewHolder stored in the view tag. Every bind attaches fresh
 * touch-highlight, picture-click and row-click listeners that carry this adapter and the bound
 * post.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.PersonDetailPageView;

import java.util.ArrayList;

public final class WeiboPersonAdapter extends BaseAdapter {
    /**
     * Raw list; getView casts each entry to GalleryItem.Weibo, so an entry of any other type
     * throws ClassCastException.
     */
    private ArrayList items;

    /**
     * Package-visible so that the listeners created here can start activities and load images
     * through it.
     */
    BaseActivity activity;

    private LayoutInflater inflater;

    WeiboPersonAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater) activity.getSystemService("layout_inflater"));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // The position is used as the id, so ids change whenever the list contents shift.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        GalleryItem.Weibo item = (GalleryItem.Weibo) this.items.get(position);
        // A null entry returns convertView unchanged, without inflating or binding anything.
        if (item == null) return convertView;

        ItemViewHolder viewHolder;
        View result = convertView;

        // A recycled view is reused only if its tag is an ItemViewHolder. Otherwise a new row is
        // inflated and its child lookups are cached in a new holder, so later binds skip
        // findViewById.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ItemViewHolder))) {
            viewHolder = new ItemViewHolder(this);

            result = this.inflater.inflate(R.layout.detailpage_weiboperson_item, null);

            viewHolder.avatar = ((ImageView) result.findViewById(R.id.avatar));
            viewHolder.name = ((TextView) result.findViewById(R.id.name));
            viewHolder.content = ((TextView) result.findViewById(R.id.Content));
            viewHolder.picture = ((ImageView) result.findViewById(R.id.Picture));
            viewHolder.retweetLayout = ((RelativeLayout) result.findViewById(R.id.reTweet));
            viewHolder.retweetName = ((TextView) result.findViewById(R.id.reTweetName));
            viewHolder.retweetContent = ((TextView) result.findViewById(R.id.reTweetContent));
            viewHolder.retweetPicture = ((ImageView) result.findViewById(R.id.reTweetPicture));
            viewHolder.createTime = ((TextView) result.findViewById(R.id.CreateTime));
            viewHolder.commentNumber = ((TextView) result.findViewById(R.id.CommentNumber));
            viewHolder.forwardNumber = ((TextView) result.findViewById(R.id.ForwardNumber));
            result.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        // Every field sets its visibility in both branches, because a recycled row may still carry
        // the previous post's state.
        if (!item.avatarUrl.equals("")) {
            viewHolder.avatar.setVisibility(View.VISIBLE);
            int avatarSize= DisplayUtil.dipToPx(this.activity, 32);
            this.activity.activityHelper.loadImage(this.activity, AppHelper.buildSizedImageUrl(this.activity, item.avatarUrl,avatarSize,avatarSize), viewHolder.avatar, this.activity.iconBitmap, 0,0,null,0);
        } else {
            viewHolder.avatar.setVisibility(View.GONE);
        }
        if (!item.userName.equals("")) {
            viewHolder.name.setVisibility(View.VISIBLE);
            viewHolder.name.setText(item.userName);
        } else {
            viewHolder.name.setVisibility(View.GONE);
        }
        if (!item.content.equals("")) {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(item.content);
        } else {
            viewHolder.content.setVisibility(View.GONE);
        }
        // The post's own picture takes precedence: when it is present, the retweet block is hidden
        // even if the post has a retweet. The picture is requested as a square of
        // DisplayUtil.dipToPx of 150.
        if (!item.pictureUrl.equals("")) {
            viewHolder.picture.setVisibility(View.VISIBLE);
            viewHolder.retweetLayout.setVisibility(View.GONE);
            int pictureSize= DisplayUtil.dipToPx(this.activity, 150);
            this.activity.activityHelper.loadImage(this.activity, AppHelper.buildSizedImageUrl(this.activity, item.pictureUrl,pictureSize,pictureSize), viewHolder.picture, this.activity.iconBitmap, 0,0,null,0);
            viewHolder.picture.setOnClickListener(new WeiboPersonPictureClickListener(this, item));
        } else {
            // With neither a picture nor a retweet, both the picture and the retweet block are
            // hidden.
            if (item.retweet == null) {
                viewHolder.retweetLayout.setVisibility(View.GONE);
                viewHolder.picture.setVisibility(View.GONE);
            } else {
                viewHolder.retweetLayout.setVisibility(View.VISIBLE);
                viewHolder.picture.setVisibility(View.GONE);
                if (item.retweet != null) {
                    GalleryItem.Weibo retweetItem = item.retweet;
                    if (!retweetItem.userName.equals("")) {
                        viewHolder.retweetName.setVisibility(View.VISIBLE);
                        viewHolder.retweetName.setText(retweetItem.userName);
                    } else {
                        viewHolder.retweetName.setVisibility(View.GONE);
                    }
                    if (!retweetItem.content.equals("")) {
                        viewHolder.retweetContent.setVisibility(View.VISIBLE);
                        viewHolder.retweetContent.setText(retweetItem.content);
                    } else {
                        viewHolder.retweetContent.setVisibility(View.GONE);
                    }
                    if (!retweetItem.pictureUrl.equals("")) {
                        viewHolder.retweetPicture.setVisibility(View.VISIBLE);
                        int pictureSize= DisplayUtil.dipToPx(this.activity, 150);
                        this.activity.activityHelper.loadImage(this.activity, AppHelper.buildSizedImageUrl(this.activity, retweetItem.pictureUrl,pictureSize,pictureSize), viewHolder.retweetPicture, this.activity.iconBitmap, 0,0,null,0);
                        viewHolder.retweetPicture.setOnClickListener(new RetweetPictureClickListener(this, retweetItem));
                    } else {
                        viewHolder.retweetPicture.setVisibility(View.GONE);
                    }
                    // The comment and forward counts are written only in this branch and come from
                    // the retweeted post. Each is the localized label followed directly by the
                    // count, with no separator.
                    viewHolder.commentNumber.setText(this.activity.getString(R.string.comment) + retweetItem.commentCount);
                    viewHolder.forwardNumber.setText(this.activity.getString(R.string.forward) + retweetItem.forwardCount);
                }
            }
        }
        if (!item.createTime.equals("")) {
            viewHolder.createTime.setVisibility(View.VISIBLE);
            viewHolder.createTime.setText(item.createTime);
        } else {
            viewHolder.createTime.setVisibility(View.GONE);
        }
        // A new touch listener is attached on every bind, replacing the old one. Resetting the
        // background to listcolor1 afterwards stops a recycled row from keeping the pressed colour
        // of an earlier touch.
        result.setOnTouchListener(new ItemTouchHighlightListener(this));
        result.setBackgroundColor(result.getResources().getColor(R.color.listcolor1));
        // Because ItemTouchHighlightListener returns false, the click still reaches
        // WeiboItemClickListener after the highlight.
        result.setClickable(true);
        result.setOnClickListener(new WeiboItemClickListener(this, item));
        return result;
    }
}
