/*
 * Drives the app's list, detail-list, map and shake screens under Robolectric against the stub
 * content server, checking what each page shows and which action a tap starts. Each test first
 * calls open, which builds BaseActivity from the intent that dispatched returns for an ActionItem
 * and keeps the controller and page in fields; tap, row, sensors and shaken all work on that
 * current page, so open must come first. Taps are checked through openedTitle, which takes the
 * next started intent into the opened field. A later receiveResult reuses that intent as the
 * request. The request-error checks stop the server, then start a new ContentServer on the same
 * port so that a retry reaches it.
 */
package com.dordaria.client1998107;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dordaria.client1998107.view.CListFullView;
import com.dordaria.client1998107.view.CListMapView;
import com.dordaria.client1998107.view.CListView;
import com.dordaria.client1998107.view.CShakeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.util.Arrays;

import standin.ContentServer;
import unnamed.ActionItem;

/** Plain list, picture-detail list, map list with its place card, and shake pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1100dp")
public class ListsTest extends AppTestSupport {
	/**
	 * Kept so tests can later pause, resume, save state or destroy the page, and so sensors()
	 * reaches the current activity.
	 */
	private ActivityController<BaseActivity> controller;
	private BaseActivity page;
	/**
	 * The last started intent; receiveResult later replays it as the request whose result arrives.
	 */
	private Intent opened;

	/** Opens the list as a tap on it does: ActionDispatcher loads page 1, then starts BaseActivity. */
	private View open(int actionId, int style) {
		// Type 1 with the given style picks the page kind: the tests get a CListView for style 5
		// and 6, a CListFullView for 4, a CListMapView for 10, and a shake view for 11, 12, 18 and
		// 19.
		ActionItem item = new ActionItem();
		item.type = 1;
		item.style = style;
		item.actionId = actionId;
		// Only created here: sensors() needs the controller, so the accelerometer is added after
		// create and before start, resume and visible.
		controller = Robolectric.buildActivity(BaseActivity.class, dispatched(item)).create();
		// the device has an accelerometer
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.start().postCreate(null).resume().visible();
		page = controller.get();
		// The first child of mainView is the page's own view, which each caller casts to the class
		// its style produces.
		return page.mainView.getChildAt(0);
	}

	private SensorManager sensors() {
		return (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Depth-first search for the first TextView whose text matches exactly; isShown skips hidden
	 * views, so a hidden copy of the same label is never returned, and null means no visible
	 * match.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown())
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null)
				return f;
		}
		return null;
	}

	private void tap(String text) {
		// Idling first runs posted UI updates, so the search sees the views the last load
		// produced.
		shadowOf(Looper.getMainLooper()).idle();
		View v = find(page.getWindow().getDecorView(), text);
		assertNotNull(text, v);
		v.performClick();
	}

	/** The list row showing the text. */
	private static View row(ListView list, String text) {
		// Only rows laid out as ListView children are searched; the direct child is returned so
		// callers can look up its action button with findViewById.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++)
			if (find(list.getChildAt(i), text) != null)
				return list.getChildAt(i);
		throw new AssertionError("no row " + text);
	}

	private String openedTitle(Activity a) {
		// Consumes the next started intent, so two calls in a row see two different starts.
		opened = shadowOf(a).getNextStartedActivity();
		return ((ActionItem) opened.getSerializableExtra("ActionItem")).title;
	}

	private static void waitCount(ListView list, int n) {
		// Also waits for the adapter to be set, since the list may still be loading when the page
		// opens.
		waitUntil(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == n);
	}

	/** A chooser of several actions: picking one runs it. */
	private void checkChooser(View button, String expected, int pick, String title) {
		// Resetting first means newDialog(null) gets the chooser this click opens rather than an
		// earlier dialog.
		ShadowAlertDialog.reset();
		button.performClick();
		AlertDialog d = newDialog(null);
		// Items compare in their shown order, as Arrays.toString gives, for example "[预约, 咨询,
		// 分享]"; pick is the index into that order.
		assertEquals(expected, Arrays.toString(shadowOf(d).getItems()));
		shadowOf(d).clickOnItem(pick);
		assertEquals(title, openedTitle(page));
	}

	/** With the server down a load offers retry (which loads once it is back) and close. */
	private void checkRequestError(Runnable load, java.util.function.BooleanSupplier loaded) throws Exception {
		// The port is kept so the new server listens where the page's retry sends its request.
		int port = server.port();
		server.stop();
		ShadowAlertDialog.reset();
		load.run();
		AlertDialog d = newDialog(null);
		// Restarted only after the error dialog is up, so the first load fails and the retry
		// succeeds.
		server = new ContentServer(new File("stubs/server"), port);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waiting for the load before pressing the negative button shows that retry really
		// reloaded; the negative button then closes the page.
		waitUntil("loaded after retry", loaded);
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void plainListShowsRowKindsPagesRunsActions() throws Exception {
		// Action 501 with style 5 gives the plain list; six rows of page 1 include the "see more"
		// row.
		CListView v = (CListView) open(501, 5);
		ListView list = CListView.getListView(v);
		waitCount(list, 6);
		screenshot(page, "/tmp/lists-plain.png");
		assertEquals("好店推荐", page.titleView.getText().toString());
		String shown = shownText(list);
		// shownText joins each visible text with a newline, so every expected run lists one row's
		// texts in order.
		assertTrue(shown, shown.contains("精选茶具套装\n￥88\n￥128\n最近成交35笔\n热卖\n"));
		assertTrue(shown, shown.contains("手工皮具钱包\n￥199\n新品\n"));
		assertTrue(shown, shown.contains("开店经验分享\n小王\n05-01\n查看：320\n评论12\n"));
		assertTrue(shown, shown.contains("五一营业时间调整\n假期照常营业\n05-02\n"));
		assertTrue(shown, shown.contains("会员福利\n注册即送优惠券\n05-03\n领取\n"));
		row(list, "会员福利").performClick();
		assertEquals("领取", openedTitle(page));

		// the "see more" row appends the last page, which has no "see more"
		row(list, "查看更多").performClick();
		waitCount(list, 7);
		assertFalse(shownText(list).contains("查看更多"));
		// a delete action runs and removes its row
		row(list, "过期活动").findViewById(R.id.actionbtn).performClick();
		assertEquals("删除", openedTitle(page));
		waitCount(list, 6);
		assertFalse(shownText(list).contains("过期活动"));
		// A row with several actions shows ">>" on its button and opens a chooser instead of
		// running one action.
		assertEquals(">>", ((TextView) row(list, "门店服务").findViewById(R.id.actionbtn)).getText().toString());
		checkChooser(row(list, "门店服务").findViewById(R.id.actionbtn), "[预约, 咨询, 分享]", 1, "咨询");
		// a scrolled-away row that showed one action's title, reused for the row of three
		View reused = list.getAdapter().getView(5, row(list, "会员福利"), list);
		assertEquals(">>", ((TextView) reused.findViewById(R.id.actionbtn)).getText().toString());

		// resume puts back the title; a child's "refresh" result loads page 1 again
		page.titleView.setText("");
		controller.pause().resume();
		assertEquals("好店推荐", page.titleView.getText().toString());
		// Result code 2 is the value this test sends as "refresh"; the "see more" row coming back
		// shows page 1 was reloaded.
		shadowOf(page).receiveResult(opened, 2, null);
		waitUntil("page 1 again", () -> shownText(list).contains("查看更多"));
	}

	@Test
	public void plainListLabelsFailuresAndRequestErrors() throws Exception {
		CListView v = (CListView) open(501, 5);
		ListView list = CListView.getListView(v);
		waitCount(list, 6);
		// Tapping a tab filters the list: the "商品" tab leaves two rows.
		tap("商品");
		waitCount(list, 2);
		// The selected tab takes CustomListColor3 and the others CustomListColor2.
		assertEquals(page.getResources().getColor(R.color.CustomListColor3),
				((TextView) find(page.getWindow().getDecorView(), "商品")).getCurrentTextColor());
		assertEquals(page.getResources().getColor(R.color.CustomListColor2),
				((TextView) find(page.getWindow().getDecorView(), "全部")).getCurrentTextColor());

		// a list the server marks failed: its actions in a dialog and its message in the list
		ShadowAlertDialog.reset();
		tap("下架");
		AlertDialog d = newDialog(null);
		assertEquals("[去看新闻, 关闭]", Arrays.toString(shadowOf(d).getItems()));
		waitUntil("message row", () -> shownText(list).equals("本栏目已下架\n"));
		shadowOf(d).clickOnItem(0);
		// The started intent may come after background work, so the test waits for it instead of
		// reading it at once.
		waitUntil("news opened", () -> (opened = shadowOf(page).getNextStartedActivity()) != null);
		assertEquals(101, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionId);

		// Tapping "全部" reloads the full list, so a successful retry is six rows again.
		checkRequestError(() -> tap("全部"), () -> list.getAdapter().getCount() == 6);
	}

	@Test
	public void entryListDeletesPagesAndDrillsIn() throws Exception {
		// Style 6 on action 502 gives the entry list, five rows including "see more".
		CListView v = (CListView) open(502, 6);
		ListView list = CListView.getListView(v);
		waitCount(list, 5);
		// the "see more" row on a reused row that showed an action
		assertEquals("查看更多\n", shownText(list.getAdapter().getView(4, row(list, "已读通知"), list)));
		((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		row(list, "已读通知").findViewById(R.id.actionbtn).performClick();
		assertEquals("删除", openedTitle(page));
		waitCount(list, 4);
		checkChooser(row(list, "美食").findViewById(R.id.actionbtn), "[收藏, 分享]", 0, "收藏");
		row(list, "查看更多").performClick();
		waitUntil("page 2", () -> shownText(list).contains("读书"));
		assertFalse(shownText(list).contains("查看更多"));
		// Tapping a row with children drills in: the list is replaced by its children and the
		// title becomes the row's text.
		row(list, "旅行").performClick();
		waitUntil("children", () -> shownText(list).equals("海边小镇\n古城漫步\n"));
		assertEquals("旅行", page.titleView.getText().toString());
	}

	@Test
	public void detailListShowsWeiboAndStandardRowsAndOpensPictures() throws Exception {
		// Style 4 gives CListFullView, whose rows mix weibo-style posts with standard rows.
		CListFullView v = (CListFullView) open(504, 4);
		ListView list = CListFullView.getListView(v);
		waitCount(list, 6);
		screenshot(page, "/tmp/lists-full.png");
		String shown = shownText(list);
		assertTrue(shown, shown.contains("旅行家\n10分钟前\n今天的晚霞很美\n转发2\n评论5\n"));
		assertTrue(shown, shown.contains("@旅行家:\n山顶的日出\n"));
		assertTrue(shown, shown.contains("湖边步道\n全长八公里\n05-01\n路线\n"));
		// The post picture opens ImageViewDialogActivity, while the standard row's small image
		// opens ImageViewerActivity; both carry the picture source in SourceID.
		row(list, "今天的晚霞很美").findViewById(R.id.Picture).performClick();
		assertEquals(ImageViewDialogActivity.class.getName(), (opened = shadowOf(page).getNextStartedActivity()).getComponent().getClassName());
		assertEquals("http://img.example/pic1.png", opened.getStringExtra("SourceID"));
		row(list, "湖边步道").findViewById(R.id.imgsmall).performClick();
		opened = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://img.example/pic3.png", opened.getStringExtra("SourceID"));
		// A tap on the row itself, not its image, runs the row's action.
		row(list, "湖边步道").performClick();
		assertEquals("路线", openedTitle(page));

		row(list, "山间民宿").findViewById(R.id.actionbtn).performClick();
		assertEquals("删除", openedTitle(page));
		waitCount(list, 5);
		assertEquals(">>", ((TextView) row(list, "周末集市").findViewById(R.id.actionbtn)).getText().toString());
		checkChooser(row(list, "周末集市").findViewById(R.id.actionbtn), "[地址, 时间, 分享]", 2, "分享");
		row(list, "查看更多").performClick();
		waitUntil("page 2", () -> shownText(list).contains("夜游古城"));
		assertFalse(shownText(list).contains("查看更多"));
		page.titleView.setText("");
		controller.pause().resume();
		assertEquals("图文动态", page.titleView.getText().toString());
		shadowOf(page).receiveResult(opened, 2, null);
		waitUntil("page 1 again", () -> shownText(list).contains("查看更多"));
	}

	@Test
	public void detailListCommentsPageDrillFailAndRetry() throws Exception {
		CListFullView v = (CListFullView) open(505, 4);
		ListView list = CListFullView.getListView(v);
		waitCount(list, 4);
		// a reused row without actions, and the "see more" one, show the one action of the next row
		for (String from : new String[] { "新手提问", "查看更多" })
			assertTrue(from, shownText(list.getAdapter().getView(1, row(list, from), list)).contains("删除\n"));
		((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		row(list, "查看更多").performClick();
		waitUntil("page 2", () -> shownText(list).contains("活动报名"));
		// The appended page takes the place of the "see more" row, so the count stays at four.
		assertEquals(4, list.getAdapter().getCount());
		row(list, "过期话题").findViewById(R.id.actionbtn).performClick();
		assertEquals("删除", openedTitle(page));
		waitCount(list, 3);

		ShadowAlertDialog.reset();
		// The server marks this drill-in failed: its message is both the dialog title and the
		// list's only row, and the dialog offers the failure's actions plus retry and close.
		row(list, "功能建议").performClick();
		AlertDialog d = newDialog(null);
		assertEquals("暂未开放", shadowOf(d).getTitle().toString());
		assertEquals("[反馈, 重试, 关闭]", Arrays.toString(shadowOf(d).getItems()));
		waitUntil("message row", () -> shownText(list).equals("暂未开放\n"));
		shadowOf(d).clickOnItem(0);
		assertEquals("反馈", openedTitle(page));


		// a drill-in while the server is down offers retry and close
		v = (CListFullView) open(505, 4);
		ListView list2 = CListFullView.getListView(v);
		waitCount(list2, 4);
		checkRequestError(() -> row(list2, "新手提问").performClick(),
				() -> shownText(list2).equals("如何注册账号\n忘记密码怎么办\n"));
	}

	private static void tapAt(MapView map, GeoPoint p) {
		// The marker's pixel is computed from the map's projection so the tap lands on it at any
		// map size.
		Point px = map.getProjection().toPixels(p, null);
		long t = SystemClock.uptimeMillis();
		// A DOWN and UP at the same time and place make one tap, five pixels above the marker's
		// point.
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px.x, px.y - 5, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px.x, px.y - 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void mapShowsMarkersPopupsCardAndLocation() throws Exception {
		// Style 10 on action 510 gives the map list; items without coordinates get no marker.
		CListMapView v = (CListMapView) open(510, 10);
		MapView map = CListMapView.getMapView();
		shadowOf(Looper.getMainLooper()).idle();
		// the first item has no coordinates: two markers, centred on the park
		assertEquals(2, CListMapView.getOverlayItems(v).size());
		GeoPoint park = ((OverlayItem) CListMapView.getOverlayItems(v).get(0)).getPoint();
		GeoPoint books = ((OverlayItem) CListMapView.getOverlayItems(v).get(1)).getPoint();
		// Centred on the park: its projected pixel equals half the map's width and height.
		assertEquals(new Point(map.getWidth() / 2, map.getHeight() / 2), map.getProjection().toPixels(park, null));
		screenshot(page, "/tmp/lists-map.png");

		tapAt(map, books);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("中心书店", ((TextView) CListMapView.getPopupView()).getText().toString());
		// A second tap on a marker whose popup is showing runs that place's action.
		tapAt(map, books);
		assertEquals("主页", openedTitle(page));
		tapAt(map, park);
		assertEquals("人民公园", ((TextView) CListMapView.getPopupView()).getText().toString());
		// GeoPoint holds degrees times one million, so subtracting 5000 moves the tap 0.005
		// degrees south, off every marker, which hides the popup.
		tapAt(map, new GeoPoint(park.getLatitudeE6() - 5000, park.getLongitudeE6()));
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		// For the park the second tap opens the place card, MapCardActivity, instead of an action.
		tapAt(map, park);
		tapAt(map, park);
		opened = shadowOf(page).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), opened.getComponent().getClassName());

		// the place card, and its phone row opening the dialer
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, opened).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		screenshot(card, "/tmp/lists-mapcard.png");
		assertTrue(shownText(card.mainView), shownText(card.mainView).contains("人民公园\n地铁1号线人民公园站\n人民路1号\n010-12345678\n"));
		assertEquals("人民公园", card.titleView.getText().toString());
		// The card's content fills the card's full width.
		assertEquals(card.mainView.getWidth(), card.mainView.getChildAt(0).getWidth());
		card.findViewById(R.id.layout_phone).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-12345678", dial.getDataString());

		// locate me: a fix of the GPS moves the map to it; a second tap stops
		LocationManager lm = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
		CListMapView.getLocationButton(v).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListMapView.getLocationClient(v).isStarted());
		// A GPS fix at 39.92, 116.41 degrees should centre the map on GeoPoint(39920000,
		// 116410000), those degrees times one million.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.92);
		fix.setLongitude(116.41);
		fix.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new Point(map.getWidth() / 2, map.getHeight() / 2),
				map.getProjection().toPixels(new GeoPoint(39920000, 116410000), null));
		screenshot(page, "/tmp/lists-map-located.png");
		CListMapView.getLocationButton(v).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CListMapView.getLocationClient(v).isStarted());

		// the map keeps its place through save and restore, and goes with the page
		Bundle saved = new Bundle();
		// State is saved while paused; moving the centre afterwards shows restore puts back the
		// saved centre, the located point.
		controller.pause().saveInstanceState(saved);
		map.getController().setCenter(park);
		page.onRestoreInstanceState(saved);
		assertEquals(new Point(map.getWidth() / 2, map.getHeight() / 2),
				map.getProjection().toPixels(new GeoPoint(39920000, 116410000), null));
		// Destroying the page empties the map's overlays.
		controller.resume().pause().stop().destroy();
		assertTrue(map.getOverlays().isEmpty());

		// a map of places none of which has coordinates yet
		v = (CListMapView) open(520, 10);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListMapView.getOverlayItems(v).isEmpty());
	}

	private void shake() {
		Sensor s = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Sends one accelerometer reading with these three components to every registered
		// listener, enough for the page to take it as a shake.
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[] { 18, 15, 9.8f }).build());
	}

	/** Shakes and returns the shown panel's texts. */
	private String shaken() {
		View panel = CShakeView.getRootView((CShakeView) page.mainView.getChildAt(0));
		// Hiding the panel first makes its return to VISIBLE mark the new result, not the previous
		// one.
		panel.setVisibility(View.GONE);
		shake();
		waitUntil("shake result", () -> panel.getVisibility() == View.VISIBLE);
		return shownText(panel);
	}

	@Test
	public void shakeShowsEachKindAndRunsItsAction() throws Exception {
		open(511, 11);
		// each shake answers the list's next item
		String first = shaken(), second = shaken();
		screenshot(page, "/tmp/lists-shake.png");
		assertEquals("[竹编果篮\n￥59\n立即购买\n, 青瓷茶杯\n￥39\n立即购买\n]", new java.util.TreeSet<String>(Arrays.asList(first, second)).toString());
		tap("立即购买");
		assertEquals("购买", openedTitle(page));
		open(512, 12);
		assertEquals("今日宜:\n出游、读书\n查看详情\n", shaken());
		tap("查看详情");
		assertEquals("详情", openedTitle(page));
		open(518, 18);
		assertEquals("小林\n杭州\n爱跑步\n查看资料\n", shaken());
		assertEquals("小美\n成都\n喜欢摄影\n查看资料\n", shaken());
		open(519, 19);
		assertEquals("查看更多\n", shaken());
		tap("查看更多");
		assertEquals("更多", openedTitle(page));
	}

	@Test
	public void shakeErrorShowsDialogAndShakesAgain() throws Exception {
		// Style 11 on action 511 gives a shake page whose results show a price.
		open(511, 11);
		int port = server.port();
		server.stop();
		ShadowAlertDialog.reset();
		shake();
		AlertDialog d = newDialog(null);
		server = new ContentServer(new File("stubs/server"), port);
		// Here the negative button only dismisses the dialog and the page stays; the next shake
		// reaches the restarted server.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		assertTrue(shaken().contains("￥"));
	}
}
