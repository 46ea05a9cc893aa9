/*
 * Fills the detail page from a DetailData when run; with null data it does nothing. The header
 * gets the author's avatar, name and rich content, then either the main image or the quoted entry
 * block, the title, and the comment and forward tab labels with their click listeners. It then
 * fills the list for the current tab, 1 for forwards or 2 for comments, and wires the notice,
 * sub-notice and share taps. The listeners and runnables it creates keep a reference to this
 * binder and read its page view, data and activity when they fire.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.WeiboDetailPageView;

public final class DetailBinder implements Runnable {
	final WeiboDetailPageView pageView;
	final DetailData detail;
	final BaseActivity activity;

	public DetailBinder(WeiboDetailPageView pageview, DetailData detaildata, BaseActivity baseactivity) {
		this.pageView = pageview;
		this.detail = detaildata;
		this.activity = baseactivity;
	}

	public final void run() {
		if (detail != null) {
			if (detail.item != null) {
				DetailListItem listitem = detail.item;
				// Content rendering sits inside the user check, so an entry with no user shows
				// neither name nor content.
				if (listitem.user != null) {
					if (!listitem.user.avatarUrl.equals("")) {
						// The avatar is requested as a square of 48 dp in pixels, larger than the
						// 32 dp used for list rows.
						int avatarsize = DisplayUtil.dipToPx(activity, 48.0F);
						WeiboDetailPageView.getActivity(pageView).activityHelper.loadImage(activity, AppHelper
								.buildSizedImageUrl(activity, listitem.user.avatarUrl, avatarsize, avatarsize),
								WeiboDetailPageView.getAvatarView(pageView),
								WeiboDetailPageView.getActivity(pageView).iconBitmap, 0, 0, null, 0);
						WeiboDetailPageView.getAvatarView(pageView)
								.setOnClickListener(new UserClickListener(this, listitem));
					}
					if (!listitem.user.name.equals(""))
					{
						WeiboDetailPageView.getNameView(pageView).setText(listitem.user.name);
						WeiboDetailPageView.getNameView(pageView)
								.setOnClickListener(new UserClickListener(this, listitem));
					}
					if (listitem.contentParts != null && listitem.contentParts.size() != 0)
						WeiboDetailPageView.setRichText(pageView, listitem.contentParts,
								WeiboDetailPageView.getContentView(pageView));
				}
				// An image takes precedence over a quoted entry, so a quote is shown only when there
				// is no main image.
				if (listitem.image != null && !listitem.image.url.equals(""))
				{
					// The placeholder is made visible only in the quote branch, so showing the
					// main image hides it.
					WeiboDetailPageView.getMainImageView(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getMainPlaceholderView(pageView).setVisibility(View.GONE);
					int mainimagesize = DisplayUtil.dipToPx(activity, 150.0F);
					WeiboDetailPageView.getActivity(pageView).activityHelper.loadImage(activity, AppHelper
							.buildSizedImageUrl(activity, listitem.image.url, mainimagesize, mainimagesize),
							WeiboDetailPageView.getMainImageView(pageView),
							WeiboDetailPageView.getActivity(pageView).iconBitmap, 0, 0, null, 0);
					WeiboDetailPageView.getMainImageView(pageView)
							.setOnClickListener(new MainImageClickListener(this, listitem));
				}
				else if (listitem.quoted == null) {
					// With neither an image nor a quoted entry, both the image and the placeholder
					// are hidden.
					WeiboDetailPageView.getMainPlaceholderView(pageView).setVisibility(View.GONE);
					WeiboDetailPageView.getMainImageView(pageView).setVisibility(View.GONE);
				} else {
					WeiboDetailPageView.getMainPlaceholderView(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getMainImageView(pageView).setVisibility(View.GONE);
					if (listitem.quoted != null) {
						DetailListItem subitem = listitem.quoted;
						// Each part of the quoted block is set visible or gone on its own, so a
						// quote with no image still shows its name and content.
						if (subitem.user != null && !subitem.user.name.equals(""))
						{
							WeiboDetailPageView.getQuotedNameView(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.getQuotedNameView(pageView).setText(subitem.user.name);
							WeiboDetailPageView.getQuotedNameView(pageView)
									.setOnClickListener(new UserClickListener(this, subitem));
						} else {
							WeiboDetailPageView.getQuotedNameView(pageView).setVisibility(View.GONE);
						}
						if (subitem.contentParts != null && subitem.contentParts.size() != 0)
						{
							WeiboDetailPageView.getQuotedContentView(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.setRichText(pageView, subitem.contentParts,
									WeiboDetailPageView.getQuotedContentView(pageView));
						} else {
							WeiboDetailPageView.getQuotedContentView(pageView).setVisibility(View.GONE);
						}
						if (subitem.image != null && !subitem.image.url.equals("")) {
							WeiboDetailPageView.getQuotedImageView(pageView).setVisibility(View.VISIBLE);
							int subimagesize = DisplayUtil.dipToPx(activity, 150.0F);
							WeiboDetailPageView.getActivity(pageView).activityHelper.loadImage(activity, AppHelper
									.buildSizedImageUrl(activity, subitem.image.url, subimagesize, subimagesize),
									WeiboDetailPageView.getQuotedImageView(pageView),
									WeiboDetailPageView.getActivity(pageView).iconBitmap, 0, 0, null, 0);
							WeiboDetailPageView.getQuotedImageView(pageView)
									.setOnClickListener(new SubImageClickListener(this, subitem));
						} else {
							WeiboDetailPageView.getQuotedImageView(pageView).setVisibility(View.GONE);
						}
						// The quoted counts put the label directly before the number, e.g. the
						// comment label then 12, with no colon, unlike the tab labels below.
						WeiboDetailPageView.getQuotedCommentCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(
								R.string.comment)
								+ subitem.commentCount);
						WeiboDetailPageView.getQuotedForwardCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(
								R.string.forward)
								+ subitem.forwardCount);
					}
				}
				// An empty title leaves the title view's current text in place.
				if (!listitem.title.equals(""))
					WeiboDetailPageView.getTitleView(pageView).setText(listitem.title);
				// The tab label is the forward string, a colon, then the count, e.g. count 7 gives
				// the label followed by ":7".
				WeiboDetailPageView.getForwardTabView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(
						R.string.forward)
						+ ":" + listitem.forwardCount);
				WeiboDetailPageView.getCommentTabView(pageView)
						.setOnClickListener(new CommentTabClickListener(this));
				// The forward tab starts in the highlighted color, the same one ForwardTabRunnable
				// gives it when selected.
				WeiboDetailPageView.getForwardTabView(pageView).setTextColor(pageView.getResources().getColor(
						R.color.listtitlecolor));
				WeiboDetailPageView.getCommentTabView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(
						R.string.comment)
						+ ":" + listitem.commentCount);
				WeiboDetailPageView.getForwardTabView(pageView)
						.setOnClickListener(new ForwardTabClickListener(this));
			}
			// Only tabs 1 and 2 fill the list here. An empty or missing part leaves the list's
			// current adapter as it is, whereas the tab runnables set it to null.
			switch (WeiboDetailPageView.getCurrentTab(pageView)) {
			case 1:
				if (detail.forwardPart != null && detail.forwardPart.items.size() > 0) {
					// A fresh adapter replaces any cached one, so a later tap on this tab
					// reattaches this adapter instead of rebuilding it.
					WeiboDetailPageView.setForwardAdapter(pageView, new CommentAdapter(pageView,
							activity, detail.forwardPart.items));
					if (detail.forwardPart.moreItems != null) {
						// The adapter holds the part's own list, so the see-more entry lands in
						// detail.forwardPart.items itself.
						WeiboDetailPageView.getForwardAdapter(pageView).items.add(new SeeMoreItem(
								WeiboDetailPageView.getActivity(pageView).getString(R.string.seemore)));
						WeiboDetailPageView.setMoreItems(pageView, detail.forwardPart.moreItems);
					}
					WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(pageView));
				}
				break;
			case 2:
				if (detail.commentPart != null && detail.commentPart.items.size() > 0) {
					WeiboDetailPageView.setCommentAdapter(pageView, new CommentAdapter(pageView,
							activity, detail.commentPart.items));
					if (detail.commentPart.moreItems != null) {
						WeiboDetailPageView.getCommentAdapter(pageView).items.add(new SeeMoreItem(
								WeiboDetailPageView.getActivity(pageView).getString(R.string.seemore)));
						WeiboDetailPageView.setMoreItems(pageView, detail.commentPart.moreItems);
					}
					WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(pageView));
				}
				break;
			}
			// Notice and sub-notice taps are wired only when their data exists; the share tap is
			// always wired.
			if (detail.notice != null)
				WeiboDetailPageView.getNoticeView(pageView).setOnClickListener(new NoticeClickListener(this));
			if (detail.subNotice != null)
				WeiboDetailPageView.getSubNoticeView(pageView).setOnClickListener(new SubNoticeClickListener(this));
			WeiboDetailPageView.getShareView(pageView).setOnClickListener(new WeiboDetailShareClickListener(this));
		}
	}
}
