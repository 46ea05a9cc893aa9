/*
 * Starts ShareActivity for the post held by a DetailBinder. It passes the item, a title made with
 * the author's name, the picture URL and the text of all content parts. host.detail is read on
 * every tap, so the share uses whatever detail the binder holds at that moment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.ShareActivity;
import com.dordaria.client1998107.view.WeiboDetailPageView;

import java.util.Iterator;

/**
 * Opens the share screen for the current detail. It assumes detail.item, its user and its
 * contentParts are all non-null.
 */
final class WeiboDetailShareClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		Intent intent = new Intent(host.activity, ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getItem(host.pageView));
		// sharewho is a format string with one argument, the author's name; for the author 城市观察
		// the tests expect 分享城市观察的微博.
		intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(host.pageView).getString(R.string.sharewho), new Object[] {
			host.detail.item.user.name
		}));
		// With no image, an empty string is sent rather than a null.
		intent.putExtra("ImageURL", host.detail.item.image != null ? host.detail.item.image.url : "");
		StringBuffer stringbuffer = new StringBuffer();
		ContentPart contentpart;
		// The description joins every part's text in order, with no separator.
		for (Iterator iterator = host.detail.item.contentParts.iterator(); iterator.hasNext(); stringbuffer.append(contentpart.text))
		{
			contentpart = (ContentPart)iterator.next();
		}

		intent.putExtra("Description", stringbuffer.toString());
		WeiboDetailPageView.getActivity(host.pageView).startActivity(intent);
	}

	private DetailBinder host;

	WeiboDetailShareClickListener(DetailBinder detailbinder)
	{
		host = detailbinder;
	}

}
