/*
 * Fills the shake result views on the UI thread once CShakeLoadTask has stored a detail item and
 * posted this task through the view's handler. The shake type picks which group of views is bound:
 * 12 an info card with icon, label, text and optional avatar, 11 a shop item with price and buy
 * button, 18 a user card with gender icon, city and sign, and 19 a single image with a more
 * button. Each branch installs a click listener that holds this task so it can reach the view.
 * After binding, the root view is shown and the busy flag is cleared.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CShakeView;

public final class CShakeBindTask implements Runnable
{
	/**
	 * Package-visible so the click listeners built below can reach the shake view through this
	 * task.
	 */
	final CShakeView view;

	public CShakeBindTask(CShakeView view)
	{
		this.view=view;
	}

	@Override
	public final void run()
	{
		// Without a loaded detail nothing is bound and the busy flag stays set.
		if(CShakeView.getShakeDetail(view)!=null)
		{
			switch(CShakeView.getShakeType(view))
			{
				case 12:
					// The icon is requested at 32 dp converted to pixels for this screen, not at
					// the shared thumb size.
					int size=DisplayUtil.dipToPx(CShakeView.getActivity(view), 32.0F);
					CShakeView.getActivity(view).activityHelper.loadImage(
						CShakeView.getActivity(view),
						AppHelper.buildSizedImageUrl(CShakeView.getActivity(view), CShakeView.getShakeDetail(view).detail.info.imageUrl, size, size),
						CShakeView.getIconView(view),
						CShakeView.getActivity(view).smallIconBitmap,
						0,
						0,
						null,
						0
					);
					CShakeView.getLabelView(view).setText(CShakeView.getShakeDetail(view).detail.info.label+":");
					CShakeView.getNicknameView(view).setText(CShakeView.getShakeDetail(view).detail.info.text);
					// An empty extra image URL hides the avatar instead of loading it; equals is
					// called on the URL, so the URL must not be null.
					if(!CShakeView.getShakeDetail(view).detail.info.extraImageUrl.equals(""))
					{
						CShakeView.getAvatarView(view).setVisibility(View.VISIBLE);
						CShakeView.getActivity(view).activityHelper.loadImage(
							CShakeView.getActivity(view),
							AppHelper.buildSizedImageUrl(CShakeView.getActivity(view), CShakeView.getShakeDetail(view).detail.info.extraImageUrl, CShakeView.getThumbSize(view), CShakeView.getThumbSize(view)),
							CShakeView.getAvatarView(view),
							CShakeView.getActivity(view).iconBitmap,
							0,
							0,
							null,
							0
						);
					}
					else
					{
						CShakeView.getAvatarView(view).setVisibility(View.GONE);
					}
					CShakeView.getDetailButton(view).setOnClickListener(new CShakeDetailClick(this));
					break;
				case 11:
					CShakeView.getActivity(view).activityHelper.loadImage(CShakeView.getActivity(view),
						AppHelper.buildSizedImageUrl(CShakeView.getActivity(view), CShakeView.getShakeDetail(view).detail.shop.imageUrl, CShakeView.getThumbSize(view), CShakeView.getThumbSize(view)),
						CShakeView.getImageView(view),
						CShakeView.getActivity(view).iconBitmap,
						0,
						0,
						null,
						0
					);
					CShakeView.getTitleView(view).setText(CShakeView.getShakeDetail(view).detail.shop.title);
					// The currency string is put directly in front of the promotion price, with no
					// separator.
					CShakeView.getPriceView(view).setText(CShakeView.getActivity(view).getString(R.string.yuan)+CShakeView.getShakeDetail(view).detail.shop.promotionPrice);
					CShakeView.getBuyButton(view).setOnClickListener(new CShakeBuyClick(this));
					break;
				case 18:
					CShakeView.getActivity(view).activityHelper.loadImage(
						CShakeView.getActivity(view),
						AppHelper.buildSizedImageUrl(CShakeView.getActivity(view), CShakeView.getShakeDetail(view).detail.user.imageUrl, CShakeView.getThumbSize(view), CShakeView.getThumbSize(view)),
						CShakeView.getUserImageView(view),
						CShakeView.getActivity(view).iconBitmap,
						0,
						0,
						null,
						0
					);
					CShakeView.getUserNameView(view).setText(CShakeView.getShakeDetail(view).detail.user.name);
					if(CShakeView.getShakeDetail(view).detail.user.male)
					{
						CShakeView.getGenderView(view).setImageResource(R.drawable.weibo_user_male);
					}
					else
					{
						CShakeView.getGenderView(view).setImageResource(R.drawable.weibo_user_female);
					}
					CShakeView.getCityView(view).setText(CShakeView.getShakeDetail(view).detail.user.city);
					CShakeView.getSignView(view).setText(CShakeView.getShakeDetail(view).detail.user.sign);
					CShakeView.getUserButton(view).setOnClickListener(new CShakeUserClick(this));
					break;
				case 19:
					CShakeView.getActivity(view).activityHelper.loadImage(
						CShakeView.getActivity(view),
						AppHelper.buildSizedImageUrl(CShakeView.getActivity(view), CShakeView.getShakeDetail(view).detail.info.extraImageUrl, CShakeView.getThumbSize(view), CShakeView.getThumbSize(view)),
						CShakeView.getMoreImageView(view),
						CShakeView.getActivity(view).iconBitmap,
						0,
						0,
						null,
						0
					);
					CShakeView.getMoreButton(view).setOnClickListener(new CShakeMoreClick(this));
					break;
			}
			// Types other than 12, 11, 18 and 19 bind nothing, yet the root still becomes visible
			// and busy is cleared.
			CShakeView.getRootView(view).setVisibility(View.VISIBLE);
			CShakeView.setBusy(view, false);
		}
	}
}
