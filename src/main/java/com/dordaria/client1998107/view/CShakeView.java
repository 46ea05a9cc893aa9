/*
 * Shows one result panel chosen by the item's style and loads one item each time the accelerometer
 * reports a shake. ShakeSensor starts a CShakeLoadTask on a new thread and sets busy, so further
 * shakes are dropped until busy is cleared by showErrorDialog or setBusy. Worker tasks and UI
 * tasks share busy, listData and shakeDetail through the static accessors. handler and bindTask
 * are there for posting panel updates to the UI thread, and the panel views are found by id on
 * every getter call. The activity's resume, stop and destroy hooks receive tasks that hold this
 * view.
 */
package com.dordaria.client1998107.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import unnamed.ActionItem;
import unnamed.CShakeBindTask;
import unnamed.CShakeErrorDialogTask;
import unnamed.CShakeLoadTask;
import unnamed.CShakeStartTask;
import unnamed.CShakeStopTask;
import unnamed.DisplayUtil;
import unnamed.GalleryItem;
import unnamed.GalleryPageData;
import unnamed.StopListener;

/**
 * Shake page (list styles 11 commodity, 12 info, 18 user, 19 "more"): a shake of the device
 * fetches one item of the list and shows it in the panel of the page's style.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private int shakeType;
	private int thumbSize;
	// a shake is being answered; shakes are ignored meanwhile
	private boolean busy;
	private GalleryPageData listData;
	private GalleryItem shakeDetail;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created once with the view, so every caller of getBindTask gets the same Runnable to post.
	 */
	private final CShakeBindTask bindTask = new CShakeBindTask(this);
	/**
	 * Null until init builds it; getSensor returns null before then.
	 */
	private ShakeSensor sensor;
	private final View rootView;

	public CShakeView(Context context) {
		super(context);
		inflate(context, R.layout.clist_shake, this);
		// Found once here; the other panel views are looked up again on each getter call.
		rootView = findViewById(R.id.shake_result);
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		shakeType = item.style;
		// Computed once in init from 100F; getThumbSize returns 0 before init.
		thumbSize = DisplayUtil.dipToPx(activity, 100F);
		// Each pair holds a style and a panel id, and only the panel whose style equals shakeType
		// is shown. For example, style 18 shows shake_user and hides the other three; a style
		// outside 11, 12, 18 and 19 hides all four.
		int[][] panels = { { 12, R.id.shake_info }, { 11, R.id.shake_shop }, { 18, R.id.shake_user }, { 19, R.id.shake_more } };
		for (int[] p : panels) {
			findViewById(p[1]).setVisibility(p[0] == shakeType ? View.VISIBLE : View.GONE);
		}
		// Built after activity is set, because the sensor's field initializer reads it. Building
		// the sensor does not register it: it listens only after start is called.
		sensor = new ShakeSensor();
		activity.setResumeListener(new CShakeStartTask(this));
		activity.setStopListener(new StopListener(this));
		activity.setDestroyListener(new CShakeStopTask(this));
		activity.showTitleAndList(item.title, null);
	}

	/** Called on a worker thread when a shake brought no item. */
	public void showErrorDialog() {
		// busy is cleared before the dialog is posted, so a new shake can start another load while
		// the dialog is up.
		busy = false;
		handler.post(new CShakeErrorDialogTask(this));
	}

	/** Answers accelerometer readings above twice the gravity with a load of one item. */
	public final class ShakeSensor implements SensorEventListener {
		/**
		 * Runs when ShakeSensor is constructed and reads the outer activity, which is why it needs
		 * init to have set activity first.
		 */
		private final SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

		public void start() {
			// Listens to the default accelerometer at the SENSOR_DELAY_UI rate.
			manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		}

		public void stop() {
			// Removes this listener from every sensor it was registered for.
			manager.unregisterListener(this);
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// The magnitude includes gravity, about 9.81 at rest, so the threshold of about 19.6
			// needs a real jerk. For example, (12, 10, 9.8) gives about 18.4 and is ignored, while
			// (15, 10, 9.8) gives about 20.5 and starts a load.
			float x = event.values[0], y = event.values[1], z = event.values[2];
			if (!busy && Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH) {
				// Set before the thread starts, so readings that arrive meanwhile are ignored.
				busy = true;
				new Thread(new CShakeLoadTask(CShakeView.this)).start();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor s, int accuracy) {
		}
	}

	public static ShakeSensor getSensor(CShakeView v) {
		return v.sensor;
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static ActionItem getItem(CShakeView v) {
		return v.item;
	}

	public static int getShakeType(CShakeView v) {
		return v.shakeType;
	}

	public static int getThumbSize(CShakeView v) {
		return v.thumbSize;
	}

	public static void setBusy(CShakeView v, boolean busy) {
		v.busy = busy;
	}

	public static GalleryPageData getListData(CShakeView v) {
		return v.listData;
	}

	public static void setListData(CShakeView v, GalleryPageData data) {
		v.listData = data;
	}

	public static GalleryItem getShakeDetail(CShakeView v) {
		return v.shakeDetail;
	}

	public static void setShakeDetail(CShakeView v, GalleryItem detail) {
		v.shakeDetail = detail;
	}

	public static Handler getHandler(CShakeView v) {
		return v.handler;
	}

	public static Runnable getBindTask(CShakeView v) {
		return v.bindTask;
	}

	public static View getRootView(CShakeView v) {
		return v.rootView;
	}

	public static ImageView getIconView(CShakeView v) {
		// Looked up on each call, as are the other getters below; each returns null when the
		// layout has no view with that id.
		return (ImageView) v.findViewById(R.id.shake_icon);
	}

	public static TextView getLabelView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_label);
	}

	public static TextView getNicknameView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_nickname);
	}

	public static ImageView getAvatarView(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_avatar);
	}

	public static View getDetailButton(CShakeView v) {
		return v.findViewById(R.id.shake_detail);
	}

	public static ImageView getImageView(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_image);
	}

	public static TextView getTitleView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_title);
	}

	public static TextView getPriceView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_price);
	}

	public static View getBuyButton(CShakeView v) {
		return v.findViewById(R.id.shake_buy);
	}

	public static ImageView getUserImageView(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_userimage);
	}

	public static TextView getUserNameView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_username);
	}

	public static ImageView getGenderView(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_gender);
	}

	public static TextView getCityView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_city);
	}

	public static TextView getSignView(CShakeView v) {
		return (TextView) v.findViewById(R.id.shake_sign);
	}

	public static View getUserButton(CShakeView v) {
		return v.findViewById(R.id.shake_userbutton);
	}

	public static ImageView getMoreImageView(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shake_moreimage);
	}

	public static View getMoreButton(CShakeView v) {
		return v.findViewById(R.id.shake_morebutton);
	}
}
