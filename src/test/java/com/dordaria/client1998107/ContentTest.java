/*
 * Drives the content page, the in-app web page, the picture preview and viewer, and the video
 * player end to end against the test server. Each test opens an item the way a tap does. It then
 * works through the page's WebView client, menu, dialogs and touch handlers, checking titles,
 * loaded HTML and started intents. The fields page, view and web carry the opened page between
 * helpers.
 */
package com.dordaria.client1998107;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordaria.client1998107.view.ContentShowView;
import com.dordaria.client1998107.view.InnerWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import unnamed.ActionItem;

/** Content page, in-app web page, picture viewer, picture preview and video player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest extends AppTestSupport {
	/**
	 * Set anew by every open call; view and web are only set when the opened page is a
	 * ContentShowView.
	 */
	private BaseActivity page;
	private ContentShowView view;
	private WebView web;

	/** Opens the item as a tap on it does: ActionDispatcher (fetching content first), then BaseActivity. */
	private void open(ActionItem item) {
		// dispatched returns the intent the dispatcher started, and BaseActivity is built and set
		// up from it.
		page = Robolectric.buildActivity(BaseActivity.class, dispatched(item)).setup().get();
		// Other item types put a different view first, such as InnerWebView for the in-app web
		// page; view and web then keep their earlier values.
		if (page.mainView.getChildAt(0) instanceof ContentShowView) {
			view = (ContentShowView) page.mainView.getChildAt(0);
			web = ContentShowView.getWebView(view);
		}
	}

	private void open(int actionId) {
		ActionItem item = new ActionItem();
		// In these tests, type 2 with an actionId opens the content page of that id.
		item.type = 2;
		item.actionId = actionId;
		open(item);
	}

	private String html() {
		// The page shows its content through loadDataWithBaseURL, so the last such call holds the
		// HTML now shown.
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private void waitTitle(String title) {
		waitUntil(title, () -> page.titleView.getText().toString().equals(title));
		// The title can change before loading ends, so the second wait keeps later steps off a
		// half-loaded page.
		waitUntil("loaded", () -> !ContentShowView.isLoading(view));
	}

	private boolean link(String url) {
		// True means the page's client took the URL itself; false lets the WebView load it as a
		// normal page.
		return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
	}

	private static void touch(View v, int action, float y) {
		// Down time 0 and x fixed at 10; only y matters to the drag checks, which compare top
		// positions.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling afterwards runs what the click posted, such as a dialog or an activity started by
		// the listener.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private <T extends Activity> T follow(Activity a, Class<T> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		// Checks that the next started activity has the expected class before building it from
		// that intent.
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	@Test
	public void showsContentWithPicturesAndItsMenuBar() throws Exception {
		open(201);
		assertEquals("城市新闻：春季花展开幕", page.titleView.getText().toString());
		assertTrue(html().contains("春季花展今天在市公园开幕"));
		// Pictures go through ImageShow.ashx with LimitWidth set to the screen width minus 40; on
		// a 480-pixel screen that gives LimitWidth=440.
		assertTrue(html().contains("ImageShow.ashx?LimitWidth=" + (page.screenWidth - 40) + "&U=http://img.example/pic1.png"));
		assertEquals(View.VISIBLE, page.menuButton.getVisibility());
		// opens with the floating buttons; touching the page brings the bars back
		assertEquals(View.VISIBLE, view.getOverlayView().getVisibility());
		touch(web, MotionEvent.ACTION_DOWN, 100);
		assertEquals(View.GONE, view.getOverlayView().getVisibility());
		assertEquals(View.VISIBLE, ContentShowView.getTopPanel(view).getVisibility());
		// Lets three seconds of delayed main-thread work run before the screenshot.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		screenshot(page, "/tmp/content-page.png");
	}

	@Test
	public void optionsAreSavedAndApplied() {
		open(201);
		RoboMenu menu = new RoboMenu(page);
		// The menu is built on a RoboMenu, so its items can be clicked without a real options
		// panel.
		page.onCreateOptionsMenu(menu);
		SharedPreferences sp = page.getSharedPreferences("htmlshow", 0);
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
		AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
		// Item 2 of the size list selects the large text appearance, saves it as txtSize, sets the
		// text zoom to 150 and closes the dialog.
		shadowOf(sizes).clickOnItem(2);
		assertEquals(android.R.style.TextAppearance_Large, sp.getInt("txtSize", 0));
		assertEquals(150, web.getSettings().getTextZoom());
		assertFalse(sizes.isShowing());
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
		// With night mode on, the item now offers day mode, and the page reloads with a dark
		// background.
		assertEquals("日间模式", menu.getItem(1).getTitle().toString());
		waitUntil("night mode", () -> html().contains("background:#111111") && !ContentShowView.isLoading(view));
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
		// Turning pictures off saves ShowImg as 0 and reloads the page with a style that hides img
		// elements.
		assertEquals(0, sp.getInt("ShowImg", 1));
		waitUntil("no pictures", () -> html().contains("img{display:none}") && !ContentShowView.isLoading(view));
		// without optimizing, the server leaves the pictures at their own address
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
		waitUntil("no optimizing", () -> html().contains("src=\"http://img.example/pic1.png\""));
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(4)).click();
		// Item 4 opens the page's own address in another app through ACTION_VIEW.
		Intent original = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, original.getAction());
		assertEquals("http://api.client.example/page/news201.html", original.getDataString());
	}

	@Test
	public void linksOpenContentsActionsAndViewersAndBackStepsThroughPages() {
		open(201);
		// after page 2 of this content, a link opens the other content at its page 1
		view.findViewById(R.id.second).performClick();
		waitUntil("page 2", () -> !ContentShowView.getLoadingDialog(view).isShowing() && !ContentShowView.isLoading(view));
		assertTrue(link("link:s2"));
		waitTitle("花展相关报道");
		assertTrue(html().contains("花展吸引了大批市民"));
		assertTrue(link("nav:n3"));
		waitTitle("展区介绍");
		// Back pops one page off the stack and restores the previous content and title.
		view.findViewById(R.id.back).performClick();
		waitTitle("花展相关报道");
		// A video: link starts the player with the address as a Uri extra named url; a plain
		// picture address starts the preview with SourceID.
		assertTrue(link("video:http://img.example/flower.mp4"));
		assertEquals(Uri.parse("http://img.example/flower.mp4"), shadowOf(page).getNextStartedActivity().getParcelableExtra("url"));
		assertTrue(link("http://img.example/pic3.png"));
		assertEquals("http://img.example/pic3.png", shadowOf(page).getNextStartedActivity().getStringExtra("SourceID"));
		// An ordinary page address is not taken over, so the WebView loads it itself.
		assertFalse(link("http://api.client.example/page/local.html"));
		view.findViewById(R.id.back).performClick();
		waitTitle("城市新闻：春季花展开幕");
		// action:0 opens the page's first action, a news list
		assertTrue(link("action:0"));
		// The action's list is fetched before its activity starts, so the test waits by peeking
		// without removing the intent.
		waitUntil("list", () -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals("新闻", ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		view.findViewById(R.id.back).performClick();
		// Back on the first page closes the activity.
		assertTrue(page.isFinishing());
	}

	@Test
	public void floatingButtonsDragTogetherAndOnlyATapGoesBack() {
		open(201);
		link("link:s2");
		waitTitle("花展相关报道");
		View back = ContentShowView.getSidePanel(view), menu = ContentShowView.getBottomPanel(view);
		int top = back.getTop();
		// A drag from y 500 to y 400 moves the back panel up by 100 pixels, and the menu panel
		// follows to the same top.
		touch(back, MotionEvent.ACTION_DOWN, 500);
		touch(back, MotionEvent.ACTION_MOVE, 400);
		touch(back, MotionEvent.ACTION_UP, 400);
		assertEquals(top - 100, back.getTop());
		assertEquals(back.getTop(), menu.getTop());
		// The stack still holds two pages, so a drag ends without counting as a tap.
		assertEquals(2, ContentShowView.getPageStack(view).size());
		// A down and up at the same spot is a tap and goes back one page.
		touch(back, MotionEvent.ACTION_DOWN, 400);
		touch(back, MotionEvent.ACTION_UP, 400);
		waitTitle("城市新闻：春季花展开幕");
		touch(menu, MotionEvent.ACTION_DOWN, 400);
		touch(menu, MotionEvent.ACTION_UP, 400);
		// Tapping the menu button hides the floating panel and brings back the top bar.
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(View.VISIBLE, ContentShowView.getTopPanel(view).getVisibility());
	}

	@Test
	public void shareOpensTheShareScreenWithItemAndTitle() {
		open(201);
		view.findViewById(R.id.share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("城市新闻：春季花展开幕", share.getStringExtra("Title"));
		assertEquals(201, ((ActionItem) share.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void failedResultsOfferActionsAndRetryAndFailedLoadsRetryAndClose() {
		// type 14 without the app installed: the content page fetches itself
		ActionItem item = new ActionItem();
		item.type = 14;
		item.extraParams = "&PackageID=com.example.absent";
		item.actionId = 203;
		open(item);
		AlertDialog failed = newDialog(null);
		assertEquals("本文仅限会员阅读", shadowOf(failed).getTitle().toString());
		// The server's failed status lists login and retry as items; item 1 retries and yields a
		// fresh failure dialog.
		assertArrayEquals(new CharSequence[] { "登录", "重试" }, shadowOf(failed).getItems());
		shadowOf(failed).clickOnItem(1);
		assertNotSame(failed, newDialog(failed));
		item.actionId = 201;
		// An apiHost path the server doesn't serve makes the load fail, and a dialog with positive
		// and negative buttons appears.
		item.apiHost = "http://api.client.example/missing";
		// The last dialog is taken before opening, so newDialog waits for one shown after it.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		open(item);
		AlertDialog error = newDialog(before);
		// Retry fails the same way and shows a new dialog; Close on that one finishes the page.
		press(error, DialogInterface.BUTTON_POSITIVE);
		error = newDialog(error);
		press(error, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(page.isFinishing());
	}

	@Test
	public void innerWebPageWithUserNameNavigationTitleAndPictureLinks() throws Exception {
		// a WebView engine would have set up its cookie store
		CookieSyncManager.createInstance(RuntimeEnvironment.getApplication());
		// The URL's {0} is filled with the user name saved in the login preferences, giving
		// name=lily.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("username", "lily").commit();
		ActionItem item = new ActionItem();
		item.type = 10;
		item.style = 1;
		item.title = "会员";
		item.url = "http://api.client.example/page/member.html?name={0}";
		open(item);
		InnerWebView inner = (InnerWebView) page.mainView.getChildAt(0);
		WebView w = InnerWebView.getWebView(inner);
		assertEquals("http://api.client.example/page/member.html?name=lily", shadowOf(w).getLastLoadedUrl());
		inner.findViewById(R.id.refresh).performClick();
		// Refresh calls reload on the WebView exactly once.
		assertEquals(1, shadowOf(w).getReloadInvocations());
		// Reports the first load as finished through the page's client callbacks.
		shadowOf(w).performSuccessfulPageLoadClientCallbacks();
		w.loadUrl("http://api.client.example/page/two.html");
		// After the second load, the title bar shows the loaded URL.
		waitUntil("title", () -> page.titleView.getText().toString().equals("http://api.client.example/page/two.html"));
		screenshot(page, "/tmp/content-web.png");
		// img: links are shown after confirming
		assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "img:http://img.example/pic2.png"));
		// The confirm dialog's positive button starts the preview with the picture address in
		// SourceID.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://img.example/pic2.png", shadowOf(page).getNextStartedActivity().getStringExtra("SourceID"));
		inner.findViewById(R.id.forward).performClick();
		// Forward makes no goForward call on this WebView.
		assertEquals(0, shadowOf(w).getGoForwardInvocations());
		inner.findViewById(R.id.back).performClick();
		// Back finishes the activity here.
		assertTrue(page.isFinishing());
	}

	@Test
	public void downloadsAskFirstAlertsLetThePageGoOnAndSslErrorsCancel() {
		open(201);
		// A download from the page asks first; the positive button hands the URL to another app as
		// intent data.
		shadowOf(web).getDownloadListener().onDownloadStart("http://img.example/a.apk", "", "", "", 10);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://img.example/a.apk", shadowOf(page).getNextStartedActivity().getDataString());
		boolean[] confirmed = new boolean[1];
		// The JsResult records confirm into the array, so the check shows that the negative button
		// also confirms the alert.
		JsResult result = new JsResult(r -> confirmed[0] = true);
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "你好", result));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你好", shadowOf(alert).getMessage().toString());
		press(alert, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(confirmed[0]);
		SslErrorHandler ssl = Shadow.newInstanceOf(SslErrorHandler.class);
		shadowOf(web).getWebViewClient().onReceivedSslError(web, ssl, null);
		assertTrue(shadowOf(ssl).wasCancelCalled());
	}

	@Test
	public void videoPlaysWithPauseSeekTimeAndClose() throws Exception {
		Uri uri = Uri.parse("http://img.example/flower.mp4");
		// The registered media info gives the address a 90000 ms duration and no preparation
		// delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
				new ShadowMediaPlayer.MediaInfo(90000, 0));
		open(201);
		link("video:" + uri);
		MediaPlayerActivity player = follow(page, MediaPlayerActivity.class);
		TextView time = (TextView) player.findViewById(R.id.time);
		waitUntil("playing", () -> MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
		// 90000 ms shows as 01:30 after the slash.
		waitUntil("elapsed time", () -> time.getText().toString().endsWith(" / 01:30"));
		screenshot(player, "/tmp/content-player.png");
		SeekBar seek = (SeekBar) player.findViewById(R.id.seekbar);
		// Moving the bar to half its maximum seeks to half the duration, 45000 ms, checked within
		// one second.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, seek.getMax() / 2, true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(45000, MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition(), 1000);
		player.findViewById(R.id.playpause).performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		player.findViewById(R.id.close).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void previewOpensViewerWhoseMenuGoesHomeAndSavesThePicture() throws Exception {
		// Saving the picture needs mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageViewDialogActivity.class);
		i.putExtra("SourceID", "http://img.example/pic4.png");
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, i).setup().get();
		ImageView picture = (ImageView) dialog.findViewById(R.id.image);
		waitUntil("picture", () -> picture.getDrawable() != null);
		screenshot(dialog, "/tmp/content-preview.png");
		// Tapping the preview picture closes the preview and opens the full viewer.
		picture.performClick();
		assertTrue(dialog.isFinishing());
		ImageViewerActivity viewer = follow(dialog, ImageViewerActivity.class);
		// The viewer loads the picture through ImageShow.ashx at the display width in pixels.
		assertTrue(shadowOf((WebView) viewer.findViewById(R.id.imagewebview)).getLastLoadedUrl()
				.contains("/utility/ImageShow.ashx?LimitWidth=" + viewer.getResources().getDisplayMetrics().widthPixels
						+ "&U=http://img.example/pic4.png"));
		viewer.findViewById(R.id.toolbarbutton).performClick();
		assertEquals(View.GONE, viewer.toolbar.getVisibility());
		touch(viewer.findViewById(R.id.imagewebview), MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
		GridView menu = (GridView) viewer.findViewById(R.id.menugrid);
		// Idling lets the grid create its item views before they are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("返回首页", ((TextView) menu.getChildAt(0).findViewById(R.id.name)).getText().toString());
		menu.getChildAt(0).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Going home starts main with exactly CLEAR_TOP and SINGLE_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		menu.getChildAt(1).performClick();
		// The picture is saved in the downloads folder under the name DisplayUtil.toFileName gives
		// its address, and a toast shows the full path.
		File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), unnamed.DisplayUtil.toFileName("http://img.example/pic4.png"));
		waitUntil("saved", () -> ShadowToast.getTextOfLatestToast().equals("图片已保存到：" + saved.getPath()));
		assertEquals(240, android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(saved)).getWidth());
		screenshot(viewer, "/tmp/content-viewer.png");
	}
}
