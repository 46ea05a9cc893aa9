/*
 * Fills the person detail page from a loaded PersonPageData. It binds the profile header (avatar,
 * name, gender icon, texts and three stat boxes), then the follow and letter buttons, then the
 * feed list and its more button. The header and the feed list are handled independently, so a
 * missing person hides only the header and a missing feed hides only the list. Every click
 * listener it creates receives this updater together with the data item it belongs to.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.PersonDetailPageView;

public final class PersonDetailUpdater implements Runnable {
    private PersonDetailPageView view;
    private PersonPageData data;
    final BaseActivity activity;

    public PersonDetailUpdater(PersonDetailPageView view, PersonPageData data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity=activity;
    }

    public final void run() {
        // A null result leaves every view exactly as it was.
        if (this.data != null) {
            PersonInfo personInfo = this.data.profile.person;
            // Without a person, the whole info layout is hidden, including the follow and letter
            // buttons, because they are only handled inside this branch; the feed section below
            // still runs.
            if (personInfo != null) {
                PersonDetailPageView.getPersonInfoLayout(this.view).setVisibility(View.VISIBLE);
                if (personInfo != null) {
                    // An empty URL hides the avatar. Otherwise the same value, DisplayUtil.dipToPx
                    // of 64, is passed as both width and height to the URL builder, so the request
                    // asks for a square image.
                    if (!personInfo.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
                        int avatarDimention= DisplayUtil.dipToPx(activity, 64);
                        PersonDetailPageView.getActivity(this.view).activityHelper.loadImage(this.activity, AppHelper.buildSizedImageUrl(this.activity, personInfo.avatarUrl,avatarDimention,avatarDimention), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).iconBitmap, 0,0,null,0);
                    } else {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
                    }
                    if (!personInfo.name.equals("")) {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(this.view).setText(personInfo.name);
                    } else {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
                    }
                    // Any person not flagged male gets the female icon; there is no third state.
                    if (personInfo.male) {
                        PersonDetailPageView.getGenderView(this.view).setBackgroundResource(R.drawable.weibo_user_male);
                    } else {
                        PersonDetailPageView.getGenderView(this.view).setBackgroundResource(R.drawable.weibo_user_female);
                    }
                    if (!personInfo.detailText.equals("")) {
                        PersonDetailPageView.getDetailTextView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getDetailTextView(this.view).setText(personInfo.detailText);
                    } else {
                        PersonDetailPageView.getDetailTextView(this.view).setVisibility(View.GONE);
                    }

                    if (!personInfo.introText.equals("")) {
                        PersonDetailPageView.getIntroTextView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getIntroTextView(this.view).setText(personInfo.introText);
                    } else {
                        PersonDetailPageView.getIntroTextView(this.view).setVisibility(View.GONE);
                    }
                    // Each stat box gets a third of the content width minus 10, using integer
                    // division: a content width of 720 gives 720 / 3 - 10 = 230, and a width of
                    // 100 gives 33 - 10 = 23.
                    PersonDetailPageView.getStatLayoutLeft(this.view).getLayoutParams().width = PersonDetailPageView.getContentWidth(this.view) / 3 - 10;
                    PersonDetailPageView.getStatLayoutMiddle(this.view).getLayoutParams().width = PersonDetailPageView.getContentWidth(this.view) / 3 - 10;
                    PersonDetailPageView.getStatLayoutRight(this.view).getLayoutParams().width = PersonDetailPageView.getContentWidth(this.view) / 3 - 10;
                    // Appending the count to a string literal turns it into text, so setText
                    // receives a CharSequence rather than a number.
                    PersonDetailPageView.getLeftStatCountView(this.view).setText(personInfo.leftStat.count + "");
                    PersonDetailPageView.getLeftStatLabelView(this.view).setText(personInfo.leftStat.label);
                    PersonDetailPageView.getMiddleStatCountView(this.view).setText(personInfo.middleStat.count + "");
                    PersonDetailPageView.getMiddleStatLabelView(this.view).setText(personInfo.middleStat.label);
                    PersonDetailPageView.getRightStatCountView(this.view).setText(personInfo.rightStat.count + "");
                    PersonDetailPageView.getRightStatLabelView(this.view).setText(personInfo.rightStat.label);

                    // Each stat box gets its own listener instance that carries this updater and
                    // the person, so a click can act on the person currently shown.
                    PersonDetailPageView.getStatLayoutLeft(this.view).setOnClickListener(new PersonLeftStatClickListener(this,personInfo));
                    PersonDetailPageView.getStatLayoutMiddle(this.view).setOnClickListener(new PersonMiddleStatClickListener(this,personInfo));
                    PersonDetailPageView.getStatLayoutRight(this.view).setOnClickListener(new PersonRightStatClickListener(this,personInfo));
                }
                // An active follow state uses the follow background with white text, and an
                // inactive state uses the letter-style background with the detail_person_other
                // colour. In both cases the button stays clickable with a listener bound to this
                // state.
                ActionButtonState followButton = this.data.profile.followAction;
                if (followButton != null) {
                    PersonDetailPageView.getFollowButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getFollowButton(this.view).setText(followButton.text);
                    if (followButton.active) {
                        PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(R.drawable.bg_buttom_follow);
                        PersonDetailPageView.getFollowButton(this.view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(R.drawable.bg_buttom_letter);
                        PersonDetailPageView.getFollowButton(this.view).setTextColor(this.view.getResources().getColor(R.color.detail_person_other));
                    }
                    PersonDetailPageView.getFollowButton(this.view).setOnClickListener(new PersonButtonClickListener(this, followButton));
                } else {
                    PersonDetailPageView.getFollowButton(this.view).setVisibility(View.GONE);
                }
                // An inactive letter button is shown but disabled, and its text and click listener
                // are not set here, so it keeps whatever it had before; only an active state sets
                // the text and the listener.
                ActionButtonState letterButton = this.data.profile.letterAction;
                if (letterButton != null) {
                    PersonDetailPageView.getLetterButton(this.view).setVisibility(View.VISIBLE);
                    if (letterButton.active) {
                        PersonDetailPageView.getLetterButton(this.view).setEnabled(true);
                        PersonDetailPageView.getLetterButton(this.view).setText(letterButton.text);
                        PersonDetailPageView.getLetterButton(this.view).setOnClickListener(new PersonButtonClickListener(this,letterButton));
                    } else {
                        PersonDetailPageView.getLetterButton(this.view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getLetterButton(this.view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getPersonInfoLayout(this.view).setVisibility(View.GONE);
            }
            // Each run builds a fresh WeiboPersonAdapter from the feed items and replaces the
            // list's adapter. The more button appears only when the feed carries a moreAction.
            PersonFeedList feeds = this.data.feeds;
            if (feeds != null) {
                PersonDetailPageView.getWeiboListView(this.view).setVisibility(View.VISIBLE);
                WeiboPersonAdapter adapter = new WeiboPersonAdapter(this.view, this.activity, feeds.items);
                PersonDetailPageView.getWeiboListView(this.view).setAdapter(adapter);
                if (feeds.moreAction != null) {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new PersonFeedClickListener(this,feeds));
                }
                else
                {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
                }
            }
            else
            {
                // With no feed, both the list and the more button are hidden.
                PersonDetailPageView.getWeiboListView(this.view).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
            }
        }
    }
}
