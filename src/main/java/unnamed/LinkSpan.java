/*
 * A clickable text span that passes its action item, with the page's activity, to the action
 * dispatcher when tapped, and draws as opaque blue text without underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dordaria.client1998107.view.WeiboDetailPageView;

public final class LinkSpan extends ClickableSpan
{

	private WeiboDetailPageView pageView;
	private ActionItem action;

	public LinkSpan(WeiboDetailPageView pageview, ActionItem actionitem)
	{
		super();
		this.pageView = pageview;
		action = actionitem;
	}

	public final void onClick(View view)
	{
		ActionDispatcher.dispatch(WeiboDetailPageView.getActivity(pageView), action, null);
	}

	public final void updateDrawState(TextPaint textpaint)
	{
		// The superclass applies the default link color and underline first; the next two lines
		// override both.
		super.updateDrawState(textpaint);
		textpaint.setUnderlineText(false);
		textpaint.setARGB(255, 61, 174, 254);
	}
}
