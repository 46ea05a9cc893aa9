/*
 * Builds a person's profile page from detail HTML and keeps the views and state that its loader,
 * updater and dialog listener work on. init inflates the layout, finds every view, makes the
 * progress dialog and load task, registers resume and back listeners with the activity and then
 * hands the detail HTML to showDetail. showDetail posts a PersonDetailUpdater to the main thread,
 * so the first fill and later reloads end the same way. loadDetail runs loadTask on a new thread,
 * and a failed load ends in showActionList, which closes the dialog and clears loading.
 */
package com.dordaria.client1998107.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.ContentData;
import unnamed.PersonActionDialogListener;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailReloadListener;
import unnamed.PersonDetailUpdater;
import unnamed.PersonPageData;

/**
 * Content page of style 301: a person's profile, three counted lists, follow and letter buttons and
 * the person's latest posts.
 */
public class PersonDetailPageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem personItem;
	private ContentData detailResult;
	/**
	 * Cleared here only in showActionList; other writes come through setLoading.
	 */
	private boolean loading;
	/**
	 * Bound to the main looper, so posts reach the UI thread whichever thread constructs the view
	 * or calls showDetail.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	/**
	 * Screen width read once in init; later changes to activity.screenWidth are not seen.
	 */
	private int contentWidth;
	private View personInfoLayout, genderView, statLayoutLeft, statLayoutMiddle, statLayoutRight, moreButton;
	private ImageView avatarView;
	private TextView nameView, detailTextView, introTextView, leftStatCountView, leftStatLabelView,
			middleStatCountView, middleStatLabelView, rightStatCountView, rightStatLabelView, followButton,
			letterButton;
	private ListView weiboListView;

	/**
	 * Only calls the superclass; the layout is inflated in init, so every view field is null until
	 * then.
	 */
	public PersonDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem info, ContentData data) {
		this.activity = activity;
		personItem = info;
		detailResult = data;
		contentWidth = activity.screenWidth;
		// Inflated with the activity as context, so the views belong to the activity passed here
		// rather than to the constructor's context.
		inflate(activity, R.layout.detail_person, this);
		personInfoLayout = findViewById(R.id.personinfo);
		avatarView = (ImageView) findViewById(R.id.personavatar);
		nameView = (TextView) findViewById(R.id.personname);
		genderView = findViewById(R.id.persongender);
		detailTextView = (TextView) findViewById(R.id.persondetail);
		introTextView = (TextView) findViewById(R.id.personintro);
		statLayoutLeft = findViewById(R.id.statleft);
		statLayoutMiddle = findViewById(R.id.statmiddle);
		statLayoutRight = findViewById(R.id.statright);
		leftStatCountView = (TextView) findViewById(R.id.statleftcount);
		leftStatLabelView = (TextView) findViewById(R.id.statleftlabel);
		middleStatCountView = (TextView) findViewById(R.id.statmiddlecount);
		middleStatLabelView = (TextView) findViewById(R.id.statmiddlelabel);
		rightStatCountView = (TextView) findViewById(R.id.statrightcount);
		rightStatLabelView = (TextView) findViewById(R.id.statrightlabel);
		followButton = (TextView) findViewById(R.id.personfollow);
		letterButton = (TextView) findViewById(R.id.personletter);
		weiboListView = (ListView) findViewById(R.id.personfeed);
		moreButton = findViewById(R.id.personmore);
		// Made after the views, since loadDetail and showActionList show and dismiss it.
		progressDialog = CListGridView.newProgressDialog(activity);
		loadTask = new PersonDetailLoadTask(this);
		activity.setResumeListener(new PersonDetailRefreshListener(this));
		activity.setBackListener(new PersonDetailReloadListener(this));
		// data and data.detail must be non-null here; the first fill of the page goes through the
		// same posted path as later reloads.
		showDetail(this, activity, data.detail.html);
	}

	/** A failed status: its actions, retry unless noRetry, then close. */
	public void showActionList(BaseActivity activity, ActionListData status) {
		// Ends the load: the progress dialog is dismissed and loading cleared before the choices
		// from CListGridView.choicesOf are shown.
		progressDialog.dismiss();
		loading = false;
		CharSequence[] choices = CListGridView.choicesOf(activity, status);
		// The listener gets the status and the same choices array that fills the dialog, so
		// positions match.
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(choices, new PersonActionDialogListener(this, status, activity, choices)).show();
	}

	/** Fills the page on the UI thread; may be called from a worker thread. */
	public static void showDetail(PersonDetailPageView v, BaseActivity activity, String html) {
		// The PersonPageData is built from the html on the calling thread as an argument; only the
		// PersonDetailUpdater runs on the main thread.
		v.handler.post(new PersonDetailUpdater(v, new PersonPageData(html), activity));
	}

	/** Loads the page again. */
	public static void loadDetail(PersonDetailPageView v, BaseActivity activity) {
		// The dialog is shown on the calling thread before the worker starts, and each call starts
		// a new thread running the same loadTask.
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getPersonItem(PersonDetailPageView v) {
		return v.personItem;
	}

	public static ContentData getDetailResult(PersonDetailPageView v) {
		return v.detailResult;
	}

	/**
	 * Setters return what they store, so callers can assign and test in one expression.
	 */
	public static ContentData setDetailResult(PersonDetailPageView v, ContentData result) {
		v.detailResult = result;
		return result;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static boolean setLoading(PersonDetailPageView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView v) {
		return v.loadTask;
	}

	public static int getContentWidth(PersonDetailPageView v) {
		return v.contentWidth;
	}

	public static View getPersonInfoLayout(PersonDetailPageView v) {
		return v.personInfoLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView v) {
		return v.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView v) {
		return v.nameView;
	}

	public static View getGenderView(PersonDetailPageView v) {
		return v.genderView;
	}

	public static TextView getDetailTextView(PersonDetailPageView v) {
		return v.detailTextView;
	}

	public static TextView getIntroTextView(PersonDetailPageView v) {
		return v.introTextView;
	}

	public static View getStatLayoutLeft(PersonDetailPageView v) {
		return v.statLayoutLeft;
	}

	public static View getStatLayoutMiddle(PersonDetailPageView v) {
		return v.statLayoutMiddle;
	}

	public static View getStatLayoutRight(PersonDetailPageView v) {
		return v.statLayoutRight;
	}

	public static TextView getLeftStatCountView(PersonDetailPageView v) {
		return v.leftStatCountView;
	}

	public static TextView getLeftStatLabelView(PersonDetailPageView v) {
		return v.leftStatLabelView;
	}

	public static TextView getMiddleStatCountView(PersonDetailPageView v) {
		return v.middleStatCountView;
	}

	public static TextView getMiddleStatLabelView(PersonDetailPageView v) {
		return v.middleStatLabelView;
	}

	public static TextView getRightStatCountView(PersonDetailPageView v) {
		return v.rightStatCountView;
	}

	public static TextView getRightStatLabelView(PersonDetailPageView v) {
		return v.rightStatLabelView;
	}

	public static TextView getFollowButton(PersonDetailPageView v) {
		return v.followButton;
	}

	public static TextView getLetterButton(PersonDetailPageView v) {
		return v.letterButton;
	}

	public static ListView getWeiboListView(PersonDetailPageView v) {
		return v.weiboListView;
	}

	public static View getMoreButton(PersonDetailPageView v) {
		return v.moreButton;
	}
}
