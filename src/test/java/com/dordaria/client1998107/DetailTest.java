/*
 * Exercises the post, goods and person detail pages, the album, the pay list and the scanner, each
 * opened as a tap opens it. Several tests edit the JSON the server returns through content(), then
 * trigger a reload the way a child page does. cutNetwork makes loads fail until the proxy port is
 * restored. Tap targets are checked by the actionId of the page they open.
 */
package com.dordaria.client1998107;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import unnamed.ActionItem;
import unnamed.ContentPart;
import unnamed.DetailListItem;
import unnamed.LinkSpan;
import unnamed.PayOrderResponse;
import unnamed.SecurePayer;
import unnamed.UnionPayLauncher;

/** Post (style 3), goods (style 2) and person (style 301) pages, the album, the pay list and the scanner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailTest extends AppTestSupport {
	private BaseActivity page;

	/**
	 * Every item uses zid 7; type, style and actionId pick the page.
	 */
	private static ActionItem item(int type, int style, int actionId) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.style = style;
		item.zid = 7;
		item.actionId = actionId;
		return item;
	}

	/** Opens the page as a tap does: ActionDispatcher loads it, then BaseActivity shows it. */
	private View open(int style, int actionId) {
		page = Robolectric.buildActivity(BaseActivity.class, dispatched(item(2, style, actionId))).setup().get();
		// Idles so the page's first posted work runs before its root view is returned.
		idle();
		return page.mainView.getChildAt(0);
	}

	/** The ActionItem of the page the tap opened, once its data came. */
	private int openedId() {
		// Waits through nextStarted, so a target that starts only after loading still counts.
		return ((ActionItem) nextStarted(page).getSerializableExtra("ActionItem")).actionId;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends View> T view(int id) {
		return page.findViewById(id);
	}

	/** The view's text, "" while the page has no such view. */
	private static String text(View v) {
		return v == null ? "" : ((TextView) v).getText().toString();
	}

	/** Texts of the rows of the post's list, the see-more row as its label. */
	private String rows() {
		ListView list = view(R.id.weibolist);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			DetailListItem row = (DetailListItem) list.getAdapter().getItem(i);
			// The see-more row has empty text and carries its label as its first content part.
			sb.append(row.text.isEmpty() ? ((ContentPart) row.contentParts.get(0)).text : row.text).append('|');
		}
		return sb.toString();
	}

	private void seeMore(String expected) {
		ListView list = view(R.id.weibolist);
		// Builds the last row's view fresh from the adapter and clicks it; the see-more row is
		// last while more pages exist.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		waitUntil(expected, () -> rows().equals(expected));
	}

	private void switchTab(int id) {
		view(id).performClick();
		// Runs 600 ms of the looper's delayed work so the tab switch finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private static JSONObject content(int actionId) throws Exception {
		// Edits to the returned object change what later loads receive, as the reload tests rely
		// on.
		JSONArray all = server.section("contents_detail").getJSONArray("contents");
		// There is no bound: past the last content, getJSONObject throws and fails the test on an
		// unknown id.
		for (int i = 0;; i++)
			if (all.getJSONObject(i).optInt("actionId") == actionId)
				return all.getJSONObject(i);
	}

	/** A page opened from this one returns result 2: reload. */
	private void childAsksReload() {
		Intent child = new Intent(page, BaseActivity.class);
		// Result 2 from a page started by the detail page makes it load itself again.
		page.startActivityForResult(child, 60234);
		shadowOf(page).receiveResult(child, 2, null);
	}

	/** No server and nothing cached; returns the port to restore. */
	private String cutNetwork() {
		// Cached answers are deleted so a failed connection can't fall back to them.
		for (File f : page.getCacheDir().listFiles())
			f.delete();
		String port = System.getProperty("http.proxyPort");
		// Port 1 on the proxy makes HTTP connections fail; callers restore the returned port in a
		// finally block.
		System.setProperty("http.proxyPort", "1");
		return port;
	}

	private void waitNewList(Object before) {
		// Each finished load gives the list a new adapter, so a changed adapter marks a reload.
		waitUntil("a new list", () -> ((ListView) view(R.id.weibolist)).getAdapter() != before);
	}

	@Test
	public void postShowsItsListsAndPagesEachTab() throws Exception {
		open(3, 701);
		waitUntil("post", () -> text(view(R.id.weiboname)).equals("城市观察"));
		assertEquals("春季花展今天开幕，@花友小王 一起去看看吧！", text(view(R.id.weibocontent)));
		assertEquals(View.VISIBLE, view(R.id.weibopicture).getVisibility());
		assertEquals(View.GONE, view(R.id.weiboquoted).getVisibility());
		assertEquals("转发:5", text(view(R.id.forwardtab)));
		assertEquals("评论:3", text(view(R.id.commenttab)));
		// The forward tab is shown first: its rows, then the see-more row.
		assertEquals("转发微博|值得一去|查看更多|", rows());
		assertEquals("微博正文", text(page.titleView));
		screenshot(page, "/tmp/detail-post.png");
		// the comment tab is built, then the forward tab comes back: its see-more still pages forwards
		switchTab(R.id.commenttab);
		assertEquals("郁金香开得正好|谢谢分享|查看更多|", rows());
		switchTab(R.id.forwardtab);
		// Forward paging grows from 2 rows to 4, then to 5 with no see-more row left.
		seeMore("转发微博|值得一去|已经去过了|周末见|查看更多|");
		seeMore("转发微博|值得一去|已经去过了|周末见|带上相机|");
		switchTab(R.id.commenttab);
		// The comment tab keeps its own paging: one more comment and no see-more row.
		seeMore("郁金香开得正好|谢谢分享|门票多少钱？|");
	}

	@Test
	public void postTapsOpenPeoplePicturesNoticesAndShare() {
		open(3, 701);
		waitUntil("post", () -> text(view(R.id.weiboname)).equals("城市观察"));
		view(R.id.weiboavatar).performClick();
		assertEquals(703, openedId());
		Spanned content = (Spanned) ((TextView) view(R.id.weibocontent)).getText();
		// The first link span is the @ mention in the text, which opens that person's page.
		content.getSpans(0, content.length(), LinkSpan.class)[0].onClick(view(R.id.weibocontent));
		assertEquals(707, openedId());
		ListView list = view(R.id.weibolist);
		// The name in a list row opens its author's page.
		list.getAdapter().getView(0, null, list).findViewById(R.id.name).performClick();
		assertEquals(707, openedId());
		view(R.id.weibonotice).performClick();
		assertEquals(708, openedId());
		view(R.id.weibopicture).performClick();
		Intent preview = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("http://img.example/pic1.png", preview.getStringExtra("SourceID"));
		view(R.id.weiboshare).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// The title is the sharewho text with the author's name, and Description is the content
		// parts joined together.
		assertEquals("分享城市观察的微博", share.getStringExtra("Title"));
		assertEquals("http://img.example/pic1.png", share.getStringExtra("ImageURL"));
		assertEquals("春季花展今天开幕，@花友小王 一起去看看吧！", share.getStringExtra("Description"));

		// a post that quotes another one shows the quoted block instead of a picture
		open(3, 702);
		waitUntil("quoted post", () -> view(R.id.weiboquoted).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view(R.id.weibopicture).getVisibility());
		assertEquals("城市观察", text(view(R.id.quotedname)));
		assertEquals("评论3", text(view(R.id.quotedcomments)));
		view(R.id.quotedname).performClick();
		assertEquals(703, openedId());

		// a post that quotes a deleted one, whose author is gone: the quoted text without a name
		open(3, 719);
		waitUntil("post quoting a deleted one", () -> text(view(R.id.forwardtab)).equals("转发:2"));
		assertEquals(View.GONE, view(R.id.quotedname).getVisibility());
		assertEquals("抱歉，此微博已被作者删除", text(view(R.id.quotedcontent)));
		// The comment tab still gets its listener when the quoted author is missing.
		assertTrue(view(R.id.commenttab).hasOnClickListeners());
	}

	@Test
	public void postReloadFailuresOfferActionsRetryAndClose() throws Exception {
		open(3, 701);
		waitUntil("post", () -> text(view(R.id.weiboname)).equals("城市观察"));
		// a child page asks for a reload (result 2) while the server marks the post failed
		JSONObject post = content(701);
		// A failed status with one action: the dialog lists that action first and two more items,
		// where item 1 reloads.
		post.put("status", new JSONObject("{success:false,message:'微博已删除',actions:[{type:2,style:301,zid:7,actionId:703,title:'作者主页'}]}"));
		childAsksReload();
		AlertDialog failed = newDialog(null);
		assertEquals(3, failed.getListView().getAdapter().getCount());
		assertEquals("作者主页", failed.getListView().getAdapter().getItem(0));
		// Removing the status before the retry lets the reload succeed and build a new list.
		post.remove("status");
		Object before = ((ListView) view(R.id.weibolist)).getAdapter();
		shadowOf(failed).clickOnItem(1);
		waitNewList(before);

		// the connection fails and nothing is cached: retry, then close
		String port = cutNetwork();
		try {
			childAsksReload();
			AlertDialog error = newDialog(null);
			// The port is restored before Retry is pressed, so that load succeeds.
			System.setProperty("http.proxyPort", port);
			Object failedList = ((ListView) view(R.id.weibolist)).getAdapter();
			error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			waitNewList(failedList);
			cutNetwork();
			childAsksReload();
			// The negative button closes the page.
			newDialog(null).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			assertTrue(page.isFinishing());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void goodsPageShowsRunsItsActionsAndRefreshes() throws Exception {
		open(2, 704);
		waitUntil("goods", () -> text(view(R.id.goodstitle)).equals("春季花展门票"));
		assertEquals("¥30.00", text(view(R.id.goodsprice)));
		TextView original = view(R.id.goodsoriginalprice);
		assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("6折", text(view(R.id.goodsdiscount)));
		assertEquals(View.VISIBLE, view(R.id.goodsspecial).getVisibility());
		assertEquals("商品详情", text(page.titleView));
		screenshot(page, "/tmp/detail-goods.png");
		view(R.id.goodssecondary).performClick();
		assertEquals(705, openedId());
		view(R.id.specialentry).performClick();
		assertEquals(701, openedId());
		AdapterView<?> goods = view(R.id.goodslist);
		goods.getAdapter().getView(0, null, goods).performClick();
		assertEquals(706, openedId());
		view(R.id.goodstertiary).performClick();
		// Read without waiting, since this action's page starts at once; its item has type 100.
		assertEquals(100, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		view(R.id.goodsshare).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals("春季花展门票", share.getStringExtra("Title"));
		assertEquals("http://img.example/pic3.png", share.getStringExtra("ImageURL"));

		// each back refresh loads the page again
		for (String title : new String[] { "春季门票", "春季花展门票" }) {
			content(704).getJSONObject("html").getJSONObject("info").put("title", title);
			childAsksReload();
			waitUntil(title, () -> text(view(R.id.goodstitle)).equals(title));
		}

		// a sold-out goods: disabled buy button, no empty panels
		open(2, 706);
		waitUntil("goods 706", () -> text(view(R.id.goodsbuytext)).equals("已售完"));
		// Sold out: the buy button shows the sold-out text and has no listener, and empty panels
		// are hidden.
		assertFalse(view(R.id.goodsbuy).hasOnClickListeners());
		assertEquals(View.GONE, view(R.id.goodssecondary).getVisibility());
		assertEquals(View.GONE, view(R.id.goodspanel).getVisibility());

		// a goods whose info is null: the page is shown, with no picture and no buy button
		open(2, 718);
		waitUntil("goods 718", () -> text(page.titleView).equals("商品已下架"));
		assertFalse(view(R.id.goodspicture).hasOnClickListeners());
		assertEquals(View.GONE, view(R.id.goodsbuy).getVisibility());
	}

	@Test
	public void goodsPictureOpensTheAlbum() {
		open(2, 704);
		waitUntil("goods", () -> view(R.id.goodspicture).hasOnClickListeners());
		view(R.id.goodspicture).performClick();
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(page).getNextStartedActivity())
				.setup().get();
		TextView title = album.findViewById(R.id.albumtitle);
		// The album title counts from 1: position 0 of 3 reads 1/3, and position 2 reads 3/3.
		assertEquals("1/3", text(title));
		Gallery gallery = album.findViewById(R.id.albumgallery);
		gallery.setSelection(2);
		idle();
		assertEquals("3/3", text(title));

		// goods whose second picture path is empty: the album shows a blank second picture
		open(2, 720);
		waitUntil("goods 720", () -> view(R.id.goodspicture).hasOnClickListeners());
		view(R.id.goodspicture).performClick();
		AlbumActivity blank = Robolectric.buildActivity(AlbumActivity.class, shadowOf(page).getNextStartedActivity())
				.setup().get();
		Gallery pictures = blank.findViewById(R.id.albumgallery);
		assertEquals("1/2", text(blank.findViewById(R.id.albumtitle)));
		// An empty second path still yields a view at position 1.
		assertNotNull(pictures.getAdapter().getView(1, null, pictures));
	}

	@Test
	public void personPageShowsAndRunsItsControls() throws Exception {
		open(301, 703);
		waitUntil("person", () -> text(view(R.id.personname)).equals("城市观察"));
		assertEquals("关注城市生活的点点滴滴。", text(view(R.id.personintro)));
		assertEquals("12", text(view(R.id.statleftcount)));
		assertEquals("粉丝", text(view(R.id.statrightlabel)));
		assertEquals("+ 关注", text(view(R.id.personfollow)));
		// This person comes with two feed posts.
		assertEquals(2, ((ListView) view(R.id.personfeed)).getAdapter().getCount());
		screenshot(page, "/tmp/detail-person.png");
		// The stats, the follow and letter buttons, the feed row and the more button each open
		// their own action page.
		view(R.id.statleft).performClick();
		assertEquals(715, openedId());
		view(R.id.statright).performClick();
		assertEquals(714, openedId());
		view(R.id.personfollow).performClick();
		assertEquals(710, openedId());
		view(R.id.personletter).performClick();
		assertEquals(717, openedId());
		ListView feed = view(R.id.personfeed);
		feed.getAdapter().getView(1, null, feed).performClick();
		assertEquals(702, openedId());
		view(R.id.personmore).performClick();
		assertEquals(715, openedId());

		// the other person: female, letter off, no feed
		open(301, 707);
		waitUntil("person 707", () -> text(view(R.id.personname)).equals("花友小王"));
		// This person's letter button is disabled, and with no feed both the feed list and the
		// more button are hidden.
		assertFalse(view(R.id.personletter).isEnabled());
		assertEquals(View.GONE, view(R.id.personfeed).getVisibility());
		assertEquals(View.GONE, view(R.id.personmore).getVisibility());

		// a failed reload and Close
		String port = cutNetwork();
		try {
			childAsksReload();
			// A failed reload on the person page also offers Close, which finishes it.
			newDialog(null).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			assertTrue(page.isFinishing());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** The goods' buy button opens the pay list, as a user goes there. */
	private PaylistActivity openPayList() {
		// A login string is saved first, so the buy runs as a logged-in user.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L0demo").commit();
		open(2, 704);
		waitUntil("buy button", () -> view(R.id.goodsbuy).hasOnClickListeners());
		view(R.id.goodsbuy).performClick();
		// Buying opens a BaseActivity, which then starts the pay list; nextStarted waits for that
		// second start.
		BaseActivity payPage = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		return Robolectric.buildActivity(PaylistActivity.class, nextStarted(payPage)).setup().get();
	}

	private static void payWith(PaylistActivity pay, int row) {
		ListView list = pay.findViewById(R.id.paylistview);
		// Clicks a fresh view of the row; rows 0 and 1 are the two pay methods.
		list.getAdapter().getView(row, null, list).performClick();
	}

	private static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	private static void installPackage(String name) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		// Registers the package with the package manager so the app finds that plugin installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void payListWithThePlugin() throws Exception {
		PaylistActivity pay = openPayList();
		assertEquals("春季花展门票", text(pay.findViewById(R.id.paytitle)));
		assertEquals(2, ((ListView) pay.findViewById(R.id.paylistview)).getAdapter().getCount());
		screenshot(pay, "/tmp/detail-paylist.png");
		payWith(pay, 0);
		// Without the first row's plugin package, paying asks to install it.
		assertEquals("需要安装支付插件才能完成支付，是否安装？", message(newDialog(null)));
		// Clears recorded dialogs so the next newDialog can't return this one.
		ShadowAlertDialog.reset();

		installPackage("com.alipay.android.app");
		payWith(pay, 0);
		assertEquals("订单支付失败", message(newDialog(null)));
		PayOrderResponse order = PaylistActivity.getPayOrder(pay);
		// The order string carries the goods title, a body and a total fee of 30.00, matching the
		// goods price.
		assertTrue(order.orderInfo, order.orderInfo.contains("subject=\"春季花展门票\"&body=\"demo\"&total_fee=\"30.00\""));
		assertFalse(pay.isFinishing());

		// A static switch, reset in finally so later tests see the default.
		SecurePayer.setPaidForTest(true);
		try {
			ShadowAlertDialog.reset();
			payWith(pay, 0);
			// With payment reported as done, the signature check fails and the pay list stays
			// open.
			assertEquals("签名校验失败", message(newDialog(null)));
			assertFalse(pay.isFinishing());
		} finally {
			SecurePayer.setPaidForTest(false);
		}
	}

	@Test
	public void payListWithUnionPay() {
		PaylistActivity pay = openPayList();
		// an order that can't be fetched closes the paying dialog and says so
		String port = cutNetwork();
		try {
			// Without a network the order fetch fails: a toast says so, and the paying progress
			// dialog is dismissed.
			payWith(pay, 1);
			waitUntil("failure shown", () -> "远程调用失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
			android.app.Dialog paying = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			assertTrue(paying instanceof android.app.ProgressDialog && !paying.isShowing());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		payWith(pay, 1);
		assertEquals("需要安装银联支付控件才能完成支付，是否安装？", message(newDialog(null)));
		ShadowAlertDialog.reset();

		installPackage("com.unionpay.uppay");
		payWith(pay, 1);
		Intent[] plugin = new Intent[1];
		waitUntil("plugin", () -> (plugin[0] = shadowOf(pay).getNextStartedActivity()) != null);
		// Builds the plugin's pay activity from the started intent and hands its result back to
		// the pay list as if it had returned.
		Activity screen = Robolectric.buildActivity(UnionPayLauncher.PayActivity.class, plugin[0]).setup().get();
		shadowOf(pay).receiveResult(plugin[0], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		AlertDialog result = newDialog(null);
		assertEquals("支付失败", message(result));
		result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(pay.isFinishing());
		// Confirming the failed payment finishes the pay list with result 2, the same code
		// childAsksReload uses to ask for a reload.
		assertEquals(2, shadowOf(pay).getResultCode());
	}

	@Test
	public void scanOpensTheScannerStandIn() {
		// Type 103 makes the dispatcher start the scanner activity from the page.
		BaseActivity base = Robolectric.buildActivity(BaseActivity.class, dispatched(item(103, 0, 0))).setup().get();
		Intent scan = nextStarted(base);
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// Checks that the scanner activity can be built and set up from that intent.
		assertNotNull(Robolectric.buildActivity(CaptureActivity.class, scan).setup().get());
	}
}
