/*
 * Exercises BaseActivity as the host of any opened item, and the app's background jobs, under
 * Robolectric, using AppTestSupport's content server and StartupTest's settings shadow. open()
 * works as a real tap does: it dispatches the item from a plain activity and waits for the
 * asynchronous dispatch to start BaseActivity for result. It then builds that activity and keeps
 * its controller. Tests read the page's views, drive touches and keys, and return child results
 * through receiveResult. For the background side they call receivers and services directly, then
 * read notifications, alarms and the server's recorded sections.
 */
package com.dordaria.client1998107;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordaria.client1998107.component.AlertDialogActivity;
import com.dordaria.client1998107.view.CListGridImgTxtView;
import com.dordaria.client1998107.view.ContentShowView;
import com.dordaria.client1998107.view.ModulePageView;
import com.google.zxing.client.android.CaptureActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import cn.zhui.push.TuisongService;
import standin.PushServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.ChannelList;
import unnamed.InnerItem;
import unnamed.SubTabItem;

/**
 * Page host (BaseActivity: the page an item selects, sub-tabs, title and menu bar, swipe, tip,
 * child results) and the background jobs (new-content check, socket push, AlarmAlert, analytics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartupTest.ShadowSettings.class)
public class HostTest extends AppTestSupport {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The app's default preferences, where tests set the switches the background jobs and the tip
	 * read: bgnotification, starttime, endtime, lastID, vibrate, showtip.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("com.dordaria.client1998107_preferences", 0);
	/**
	 * Set by every open() call, so lifecycle steps always reach the page opened last.
	 */
	private ActivityController<BaseActivity> controller;

	@Before
	public void reset() {
		// values is static, so without this a PushType or AnalyticsType set by one test would
		// change the tests after it.
		StartupTest.ShadowSettings.values.clear();
	}

	private static ActionItem item(int type, int style, int actionId, String title) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.style = style;
		item.actionId = actionId;
		item.title = title;
		return item;
	}

	/** Opens the item as a tap does: ActionDispatcher, then the BaseActivity it starts for result 60234. */
	private BaseActivity open(ActionItem item, InnerItem inner) {
		// A bare Activity is the caller, so its shadow records whatever dispatch starts.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionDispatcher.dispatch(from, item, inner);
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		// Dispatch loads the page before starting anything, so the start is polled; the one-slot
		// array carries the value out of the lambda.
		waitUntil("page", () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
		// The same request code is used below when child results are handed back to the page.
		assertEquals(60234, started[0].requestCode);
		controller = Robolectric.buildActivity(BaseActivity.class, started[0].intent).setup();
		return controller.get();
	}

	/**
	 * Consumes the next started activity and returns its class name; throws if nothing was
	 * started.
	 */
	private static String startedClass(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void itemOpensThePageItsModuleTypeAndStyleSelect() {
		// Type 1 with style 3 gives the picture-and-text grid, type 2 gives a content page, and a
		// nonzero moduleId gives a module page even with type 1 and style 3.
		assertTrue(open(item(1, 3, 102, "图片"), null).mainView.getChildAt(0) instanceof CListGridImgTxtView);
		assertTrue(open(item(2, 0, 201, "要闻"), null).mainView.getChildAt(0) instanceof ContentShowView);
		ActionItem module = item(1, 3, 0, "专题");
		module.moduleId = 4;
		assertTrue(open(module, null).mainView.getChildAt(0) instanceof ModulePageView);
	}

	@Test
	public void failedPageOffersItsActionsInsteadOfOpening() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// Action 902 answers with a login-required failure, so dispatch shows that page's actions
		// in a dialog and starts no page.
		ActionDispatcher.dispatch(from, item(1, 3, 902, "会员图片"), null);
		AlertDialog dialog = newDialog(null);
		assertEquals("请先登录后查看", shadowOf(dialog).getTitle().toString());
		assertEquals("登录", dialog.getListView().getAdapter().getItem(0).toString());
		assertEquals(null, shadowOf(from).getNextStartedActivityForResult());
		// Picking an action starts that action's own item, for result, from the same caller.
		shadowOf(dialog).clickOnItem(0);
		assertEquals("登录", ((ActionItem) shadowOf(from).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void typesThatStartAnotherScreen() {
		// A launcher activity is registered for the package that the item names in extraParams, so
		// type 14 has an activity to start.
		ResolveInfo other = new ResolveInfo();
		other.activityInfo = new ActivityInfo();
		other.activityInfo.packageName = "com.example.map";
		other.activityInfo.name = "com.example.map.Home";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), other);
		ActionItem launch = item(14, 0, 0, "地图");
		launch.extraParams = "&PackageID=com.example.map";
		assertEquals("com.example.map.Home", startedClass(open(launch, null)));
		// Type 11 opens ImageViewerActivity with the url in SourceID; 15 opens PaylistActivity,
		// 103 the scanner, 100 a dial intent with tel: before the url, and 101 a view of the url.
		ActionItem picture = item(11, 0, 0, "图片");
		picture.url = "http://img.example/pic1.png";
		Intent viewer = shadowOf(open(picture, null)).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(picture.url, viewer.getStringExtra("SourceID"));
		assertEquals(PaylistActivity.class.getName(), startedClass(open(item(15, 0, 0, "订单"), null)));
		assertEquals(CaptureActivity.class.getName(), startedClass(open(item(103, 0, 0, "扫码"), null)));
		ActionItem dial = item(100, 0, 0, "电话");
		dial.url = "02088886666";
		Intent call = shadowOf(open(dial, null)).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:02088886666", call.getDataString());
		ActionItem web = item(101, 0, 0, "网站");
		web.url = "http://api.client.example/page/local.html";
		assertEquals(web.url, shadowOf(open(web, null)).getNextStartedActivity().getDataString());
		// Type 104 starts nothing here and shows the msg_share_installwx message instead.
		open(item(104, 0, 0, "分享"), null);
		assertEquals(app.getString(R.string.msg_share_installwx), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void subTabsHighlightAndLoadTheirPage() {
		// A ChannelList passed in an InnerItem turns each of its items into a sub-tab, and the
		// opened item is the first tab's.
		ChannelList channel = new ChannelList();
		channel.items.add(item(2, 0, 201, "要闻"));
		channel.items.add(item(1, 3, 102, ""));
		BaseActivity page = open((ActionItem) channel.items.get(0), new InnerItem(true, channel, null));
		assertEquals(View.VISIBLE, page.findViewById(R.id.subtabscrollview).getVisibility());
		LinearLayout tabs = page.findViewById(R.id.subtabview);
		SubTabItem first = (SubTabItem) tabs.getChildAt(0), second = (SubTabItem) tabs.getChildAt(1);
		// The second item's title is empty, and its tab shows 频道.
		assertEquals("频道", second.titleView.getText().toString());
		assertTrue(page.mainView.getChildAt(0) instanceof ContentShowView);
		second.performClick();
		waitUntil("second tab's page", () -> page.mainView.getChildAt(0) instanceof CListGridImgTxtView);
		// Switching tabs replaces the page in mainView rather than adding a second one.
		assertEquals(1, page.mainView.getChildCount());
		int current = page.getResources().getColor(R.color.submenuCurrentColor);
		assertEquals(current, second.titleView.getCurrentTextColor());
		assertEquals(current, ((ColorDrawable) second.underlineView.getBackground()).getColor());
		assertEquals(page.getResources().getColor(R.color.submenuOtherColor), first.titleView.getCurrentTextColor());

		// a strip wider than the screen scrolls the selected tab to its left edge
		for (int i = 0; i < 20; i++) {
			channel.items.add(item(2, 0, 201, "频道" + i));
		}
		BaseActivity wide = open((ActionItem) channel.items.get(0), new InnerItem(true, channel, null));
		HorizontalScrollView strip = wide.findViewById(R.id.subtabscrollview);
		View sixth = ((LinearLayout) wide.findViewById(R.id.subtabview)).getChildAt(5);
		sixth.performClick();
		// A second of main-looper time lets the scroll finish before scrollX is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A positive left edge makes the scroll check meaningful, because a tab at 0 would pass
		// without any scrolling.
		assertTrue(sixth.getLeft() > 0);
		assertEquals(sixth.getLeft(), strip.getScrollX());
	}

	@Test
	public void titleBarAndMenuBar() throws Exception {
		ActionItem list = item(1, 3, 901, "城市图片");
		list.imageUrl = "http://img.example/pic7.png";
		BaseActivity page = open(list, null);
		assertEquals("城市图片", page.titleView.getText().toString());
		// The menu button shows the menu bar, and a down touch on the list header hides it again.
		page.menuButton.performClick();
		waitUntil("menu bar shown", () -> page.menuBar.getVisibility() == View.VISIBLE);
		page.findViewById(R.id.listHeader).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0));
		waitUntil("menu bar hidden by the header", () -> page.menuBar.getVisibility() == View.GONE);
		page.menuButton.performClick();
		GridView cells = (GridView) page.menuBar.getChildAt(0);
		// The five cells appear in a fixed order: home, options, refresh, download picture,
		// favourite.
		waitUntil("cells", () -> cells.getChildCount() == 5);
		assertEquals("返回首页\n选项\n刷新\n下载图片\n收藏\n", shownText(cells));
		ImageView favIcon = cells.getChildAt(4).findViewById(R.id.icon);
		assertEquals(R.drawable.button_icon_fav, shadowOf(favIcon.getBackground()).getCreatedFromResId());
		cells.getChildAt(0).performClick();
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP with SINGLE_TOP returns to the running main activity instead of stacking a new
		// one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		cells.getChildAt(1).performClick();
		assertEquals(OptionListActivity.class.getName(), startedClass(page));
		cells.getChildAt(4).performClick();
		assertEquals("收藏", ((ActionItem) shadowOf(page).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).title);
		// The download cell reports with a toast; only its start is checked.
		cells.getChildAt(3).performClick();
		waitUntil("save started", () -> ShadowToast.getLatestToast() != null);
		// A row added to the server's stored list lets the refresh cell's reload show up in the
		// page text.
		JSONArray rows = ((JSONObject) ((JSONArray) server.section("lists_host").get("lists")).get(0)).getJSONArray("items");
		rows.put(new JSONObject().put("title", "新到图片").put("imageUrl", "http://img.example/pic8.png"));
		cells.getChildAt(2).performClick();
		waitUntil("page reloaded", () -> shownText(page.mainView).contains("新到图片"));
		page.findViewById(R.id.btn_left).performClick();
		assertTrue(page.isFinishing());
	}

	private static void touch(BaseActivity page, int action, float x) {
		page.mainView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 200, 0));
	}

	/**
	 * The slide is read from mainLayout's left margin: 0 at rest, and leftLayout's width when
	 * fully open.
	 */
	private static int margin(BaseActivity page) {
		return ((android.view.ViewGroup.MarginLayoutParams) page.findViewById(R.id.mainLayout).getLayoutParams()).leftMargin;
	}

	/** Starts a drag; it moves the page only once a slide before it has ended and freed touches. */
	private static boolean dragMoves(BaseActivity page) {
		// A 60 px move from x 10 to 70; the return value is used as a poll condition until a slide
		// that is still running lets go.
		touch(page, MotionEvent.ACTION_DOWN, 10);
		touch(page, MotionEvent.ACTION_MOVE, 70);
		return margin(page) > 0;
	}

	@Test
	public void swipeRightDragsThePageAndClosesOrSlidesBack() {
		BaseActivity page = open(item(1, 3, 102, "图片"), null);
		// The fully open distance: a drag that reaches it and lifts closes the page.
		int width = page.findViewById(R.id.leftLayout).getLayoutParams().width;
		assertTrue(dragMoves(page));
		touch(page, MotionEvent.ACTION_MOVE, 100);
		int dragged = margin(page);
		// The move from 10 to 100 puts the margin above 60 but under width, so lifting slides it
		// back.
		assertTrue(dragged > 60 && dragged < width);
		// Timing starts just before the up, so the bound below covers the whole slide; for a 90 px
		// drag, (90 + 29) / 30 = 3 steps, so at least 2 × 20 ms = 40 ms.
		long start = System.nanoTime();
		touch(page, MotionEvent.ACTION_UP, 100);
		waitUntil("slid back", () -> margin(page) == 0);
		// it slides back in 30 px steps about 20 ms apart, not at once
		assertTrue(System.nanoTime() - start >= ((dragged + 29) / 30 - 1) * 20000000L);
		waitUntil("slide ended", () -> dragMoves(page));
		// Back during a drag slides the page back instead of closing it, and the later up at 70
		// must not finish the page.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitUntil("back key slid it back", () -> margin(page) == 0);
		touch(page, MotionEvent.ACTION_UP, 70);
		assertFalse(page.isFinishing());
		waitUntil("slide ended", () -> dragMoves(page));
		// Moves in 60 px steps until the margin reaches width; x is capped at 1000 so a margin
		// that stops below width cannot loop forever.
		for (int x = 130; margin(page) < width && x < 1000; x += 60) {
			touch(page, MotionEvent.ACTION_MOVE, x);
		}
		assertEquals(width, margin(page));
		// Lifting at full width finishes the page instead of sliding it back.
		touch(page, MotionEvent.ACTION_UP, 1000);
		assertTrue(page.isFinishing());
	}

	@Test
	public void tipShowsOnceForTwoSecondsOrUntilTapped() {
		View tip = open(item(1, 3, 102, "图片"), null).findViewById(R.id.tiplayout);
		// The first page shows the tip: still visible at 1.9 s, gone at 2.1 s, and the next page
		// opens without it.
		assertEquals(View.VISIBLE, tip.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(View.VISIBLE, tip.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(View.GONE, tip.getVisibility());
		assertEquals(View.GONE, open(item(1, 3, 102, "图片"), null).findViewById(R.id.tiplayout).getVisibility());
		// With showtip cleared, a tap hides the next page's tip at once instead of waiting for the
		// timer.
		prefs.edit().putBoolean("showtip", false).commit();
		View again = open(item(1, 3, 102, "图片"), null).findViewById(R.id.tiplayout);
		again.performClick();
		assertEquals(View.GONE, again.getVisibility());
	}

	/** The button of a server dialog (AlertDialogActivity) started for result 60234 by the page. */
	private int dialogResult(BaseActivity page, int resultType) {
		// ResultType is the code the dialog activity finishes with; the helper returns that code
		// after handing it to the page.
		Intent dialog = new Intent(page, AlertDialogActivity.class).putExtra("Message", "已完成").putExtra("ResultType", resultType);
		// Registers the request so the receiveResult below has a matching one to answer.
		page.startActivityForResult(dialog, 60234);
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, dialog).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(alert.isFinishing());
		// Delivers the dialog's result code to the page as a real return would.
		shadowOf(page).receiveResult(dialog, shadowOf(alert).getResultCode(), null);
		return shadowOf(alert).getResultCode();
	}

	@Test
	public void childResultsAndLifecycleReachThePage() {
		BaseActivity page = open(item(1, 3, 102, "图片"), null);
		int[] calls = new int[4];
		// Each hook raises its own counter, so the test can check that each one ran exactly once.
		page.setBackListener(() -> calls[0]++);
		page.setResumeListener(() -> calls[1]++);
		page.setSaveStateListener(b -> calls[2]++);
		page.setDestroyListener(() -> calls[3]++);
		// Result 2 runs the back listener once but leaves the page open.
		assertEquals(2, dialogResult(page, 2));
		assertEquals(1, calls[0]);
		assertFalse(page.isFinishing());
		Intent pay = new Intent(page, PaylistActivity.class);
		// Results 7 and 8 from the pay list both return to main, and only 8 adds RELOAD true.
		for (int code : new int[] {7, 8}) {
			page.startActivityForResult(pay, 60234);
			// Drops the pay intent just started, so the next read sees what the result handler
			// started.
			shadowOf(page).clearNextStartedActivities();
			shadowOf(page).receiveResult(pay, code, null);
			Intent home = shadowOf(page).getNextStartedActivity();
			assertEquals(main.class.getName(), home.getComponent().getClassName());
			assertEquals(code == 8, home.getBooleanExtra("RELOAD", false));
		}
		controller.pause().resume().saveInstanceState(new Bundle());
		assertEquals(1, calls[1]);
		assertEquals(1, calls[2]);
		// Result 6 finishes the page and passes result code 2 to its own caller.
		assertEquals(6, dialogResult(page, 6));
		assertTrue(page.isFinishing());
		assertEquals(2, shadowOf(page).getResultCode());
		controller.destroy();
		assertEquals(1, calls[3]);
		BaseActivity other = open(item(1, 3, 102, "图片"), null);
		// Result 1 finishes the page as well.
		assertEquals(1, dialogResult(other, 1));
		assertTrue(other.isFinishing());
	}

	@Test
	public void newContentCheckNotifiesOnlyInsideHoursAndOnline() throws Exception {
		// Hours 0 to 23 cover the whole day, and lastID 301 marks what was already seen, so the
		// server's item 302 counts as new.
		prefs.edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "23").putString("lastID", "301").commit();
		AlarmManager alarms = app.getSystemService(AlarmManager.class);
		Robolectric.buildService(CheckNewService.class).create();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		// Creating the service schedules a repeating check every 21600000 ms (six hours), and the
		// alarm's saved intent is what the receiver gets on each tick.
		assertEquals(21600000L, alarm.interval);
		Intent tick = shadowOf(alarm.operation).getSavedIntent();
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// Background data is allowed and a Wi-Fi network is active and connected, so the first
		// check goes ahead.
		shadowOf(cm).setBackgroundDataSetting(true);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		// The receiver is called directly with the alarm's intent, and the check runs
		// asynchronously, hence the wait.
		new CheckAlarmReceiver().onReceive(app, tick);
		waitUntil("notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("春季花展今日开幕", shadowOf(n).getContentText());
		// lastID moves to the notified item so that item is not announced again.
		assertEquals("302", prefs.getString("lastID", ""));
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), tap.getComponent().getClassName());
		// Tapping the notification opens AlarmAlert, carrying ZhuiID 101.
		assertEquals(101, tap.getIntExtra("ZhuiID", 0));

		JSONArray items = server.section("newcheck").getJSONArray("items");
		// Item 303 gives both later checks something new that they must not announce.
		items.put(new JSONObject().put("id", 303).put("content", "夜市开张").put("zhuiType", 2).put("zhuiId", 1));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Start and end are both the next hour, for example 14 at 13:xx or 0 at 23:xx, so the
		// current hour lies outside the window.
		prefs.edit().putString("starttime", "" + (hour + 1) % 24).putString("endtime", "" + (hour + 1) % 24).commit();
		new CheckAlarmReceiver().onReceive(app, tick);
		prefs.edit().putString("starttime", "0").putString("endtime", "23").commit();
		// Back inside the hours, but now with no active network.
		shadowOf(cm).setActiveNetworkInfo(null);
		new CheckAlarmReceiver().onReceive(app, tick);
		// Gives any asynchronous check time to act before asserting that neither run changed
		// lastID or the notification.
		Thread.sleep(500);
		assertEquals("302", prefs.getString("lastID", ""));
		assertEquals("春季花展今日开幕", shadowOf(shadowOf(nm).getNotification(1)).getContentText());
	}

	@Test
	public void bootStartsTheServicePushTypeNamesOrStops() {
		// With a stored login and bgnotification on, boot starts CheckNewService; with
		// bgnotification off it starts nothing and the process is killed.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L0demo").commit();
		prefs.edit().putBoolean("bgnotification", true).commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		prefs.edit().putBoolean("bgnotification", false).commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(null, shadowOf(app).getNextStartedService());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void socketPushIsAcknowledgedNotifiedAndOpened() throws Exception {
		// PushType socket makes boot start TuisongService instead of CheckNewService.
		StartupTest.ShadowSettings.values.put(R.string.PushType, "socket");
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L0demo").commit();
		prefs.edit().putBoolean("bgnotification", true).putBoolean("vibrate", true).putString("starttime", "0").putString("endtime", "23").commit();
		// The push server is started against the content server and stopped in finally, so it
		// never outlives the test.
		PushServer push = PushServer.startForApp(server);
		try {
			new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
			Intent start = shadowOf(app).getNextStartedService();
			assertEquals(TuisongService.class.getName(), start.getComponent().getClassName());
			// Once started, the service receives message 501 and notifies under the app_name id,
			// then acknowledges it for main.tsid and binds that token on the server.
			Robolectric.buildService(TuisongService.class, start).create().startCommand(0, 1);
			NotificationManager nm = app.getSystemService(NotificationManager.class);
			waitUntil("push notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
			Notification n = shadowOf(nm).getNotification(R.string.app_name);
			assertEquals("春季花展今日开幕，欢迎参观", shadowOf(n).getContentText());
			// vibrate on gives DEFAULT_ALL.
			assertEquals(Notification.DEFAULT_ALL, n.defaults);
			waitUntil("acknowledged", () -> push.acknowledged(main.tsid).contains(501L) && TuisongService.messageQueue.isEmpty());
			JSONArray bindings = server.section("push").getJSONArray("bindings");
			waitUntil("token bound", () -> bindings.toString().contains("\"token\":\"" + main.tsid + "\""));

			// A second message replaces the notification under the same id.
			push.publish(new JSONObject().put("id", 502).put("newContent", "专题频道有更新").put("zhuiType", 2).put("zhuiId", 3));
			waitUntil("second push", () -> "专题频道有更新".equals(shadowOf(shadowOf(nm).getNotification(R.string.app_name)).getContentText()));
			Intent tap = shadowOf(shadowOf(nm).getNotification(R.string.app_name).contentIntent).getSavedIntent();
			// AlarmAlert shows the message; its positive button starts main with ZhuiType 2 and
			// finishes the alert.
			AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("专题频道有更新", shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent toMain = shadowOf(alert).getNextStartedActivity();
			assertEquals(main.class.getName(), toMain.getComponent().getClassName());
			assertEquals(2, toMain.getIntExtra("ZhuiType", 0));
			assertTrue(alert.isFinishing());
			// main started with ZhuiType opens that channel, which shows up as a started activity
			// carrying an InnerItem.
			main home = Robolectric.buildActivity(main.class, toMain).setup().get();
			Intent[] opened = new Intent[1];
			waitUntil("channel opened", () -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null
					&& opened[0].getSerializableExtra("InnerItem") != null);
			AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
			// The negative button finishes the alert.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(other.isFinishing());
		} finally {
			push.stop();
		}
	}

	@Test
	public void analyticsFollowAnalyticsType() throws Exception {
		// A type 0 item gives a blank page, so only the page's lifecycle tracking is measured.
		Intent blank = new Intent(app, BaseActivity.class).putExtra("ActionItem", item(0, 0, 0, "空白"));
		StartupTest.ShadowSettings.values.put(R.string.AnalyticsType, "1");
		java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
		// Robolectric's log goes to a buffer so the NdAnalytics lines can be counted; splitting on
		// the tag gives one more piece than there are lines.
		ShadowLog.stream = new java.io.PrintStream(log, true);
		ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, blank).setup().pause();
		// With AnalyticsType 1, one resume and pause log two lines.
		assertEquals(2, log.toString().split("NdAnalytics").length - 1);
		// With type 2, events go to the server's stats section and no log lines are added, so the
		// count stays 2.
		StartupTest.ShadowSettings.values.put(R.string.AnalyticsType, "2");
		page.resume().pause();
		AppHelper.endSession(app);
		JSONArray events = server.section("stats").getJSONArray("events");
		// After the session ends the server must hold four events, with codes 1 to 4 in order.
		waitUntil("tracked events", () -> events.length() == 4);
		int[] codes = new int[4];
		for (int i = 0; i < 4; i++) {
			codes[i] = events.getJSONObject(i).getInt("code");
		}
		assertEquals("[1, 2, 3, 4]", java.util.Arrays.toString(codes));
		assertEquals(2, log.toString().split("NdAnalytics").length - 1);
		// Restores the log stream so later tests do not write into this buffer.
		ShadowLog.stream = null;
	}
}
