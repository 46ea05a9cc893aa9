/*
 * A plain holder whose fields the adapters fill after inflating a row; the constructors set
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a weibo row (listitemfull_weibo), for CListAdapter and ModuleAdapter.
 */
final class WeiboViewHolder {
	ImageView avatar;
	ImageView picture;
	TextView name;
	TextView createTime;
	TextView content;
	TextView commentNumber;
	TextView forwardNumber;
	/**
	 * The reTweet fields belong to the quoted-post block of the row.
	 */
	RelativeLayout reTweet;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;

	WeiboViewHolder(ModuleAdapter adapter) {
	}

	WeiboViewHolder(CListAdapter adapter, byte unused) {
	}
}
