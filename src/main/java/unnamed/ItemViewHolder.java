/*
 * Holds the views of one WeiboPersonAdapter row, with a second set for the retweet part. The
 * constructor stores nothing, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder {
	ImageView avatar, picture, retweetPicture;
	TextView name, content, retweetName, retweetContent, createTime, commentNumber, forwardNumber;
	RelativeLayout retweetLayout;

	ItemViewHolder(WeiboPersonAdapter adapter) {
	}
}
