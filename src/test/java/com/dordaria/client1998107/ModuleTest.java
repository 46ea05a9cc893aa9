/*
 * Tests the module pages that ModulePageView builds inside BaseActivity from the stub server's
 * data: native blocks, HTML in a WebView, channel tabs, search, pressed-row colours, reuse of row
 * views and failed loads. open goes through ActionDispatcher.dispatch from a plain launcher
 * Activity, waits until it has started an activity for result, then builds BaseActivity from that
 * intent. Every controller goes into the static shown list, and the @After method destroys them
 * all so their galleries stop. A background thread advances SystemClock while ticking is true, so
 * time-driven scrolling and auto-advance finish. Blocks are found by type through find and by text
 * through textView.
 */
package com.dordaria.client1998107;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordaria.client1998107.view.ModulePageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.GalleryItem;
import unnamed.GalleryPageData;
import unnamed.GridModuleView;
import unnamed.ImageModuleView;
import unnamed.InnerItem;
import unnamed.ListModuleView;
import unnamed.PlainGalleryLayout;
import unnamed.PointGalleryLayout;
import unnamed.SearchModuleView;
import unnamed.StyledTextModuleView;
import unnamed.ThemedModuleView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleTest extends AppTestSupport {
	/**
	 * Static and shared by all tests in the class; closePages empties it after each test.
	 */
	private static final ArrayList<ActivityController<?>> shown = new ArrayList<ActivityController<?>>();
	/**
	 * Volatile because the clock thread reads it while the test thread sets it.
	 */
	private volatile boolean ticking;

	/** The clock runs as on a device, so that a gallery's scroll animation comes to an end. */
	@Before
	public void startClock() {
		ticking = true;
		Thread clock = new Thread(() -> {
			while (ticking) {
				// Each turn moves SystemClock on by 10 ms and then waits 10 ms of real time, so
				// simulated time keeps pace with the test; an interrupt ends the thread.
				SystemClock.sleep(10);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon thread cannot keep the test JVM alive if the flag is never cleared.
		clock.setDaemon(true);
		clock.start();
	}

	/** Closing the pages stops their galleries. */
	@After
	public void closePages() {
		for (ActivityController<?> c : shown) {
			// Pages are paused, stopped and destroyed in lifecycle order, launchers included.
			c.pause().stop().destroy();
		}
		shown.clear();
		// Ends the clock loop started in startClock.
		ticking = false;
	}

	private static ActionItem item(int moduleId) {
		ActionItem item = new ActionItem();
		item.moduleId = moduleId;
		// The page shows this title, as nativePageShowsEveryBlockOnItsBackground checks.
		item.title = "模块页";
		return item;
	}

	/** The intent that the activity started for result, once its background work is done. */
	private static Intent started(Activity from) {
		// Peek first so the wait does not consume the intent; the following get then takes it.
		waitUntil("a page to open", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
		return shadowOf(from).getNextStartedActivityForResult().intent;
	}

	/** Opens the module page as ActionDispatcher does from a screen. */
	private static BaseActivity open(int moduleId) {
		ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
		shown.add(c);
		Activity launcher = c.get();
		// Dispatching the module item makes the launcher start BaseActivity for result once its
		// data is fetched.
		ActionDispatcher.dispatch(launcher, item(moduleId), null);
		return show(started(launcher));
	}

	private static BaseActivity show(Intent intent) {
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		shown.add(c);
		BaseActivity a = c.get();
		// Runs posted UI work so the page's first layout is done before the test reads it.
		shadowOf(a.getMainLooper()).idle();
		return a;
	}

	private static ModulePageView page(BaseActivity a) {
		return (ModulePageView) a.mainView.getChildAt(0);
	}

	private static <T extends View> ArrayList<T> find(View v, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		if (type.isInstance(v)) {
			found.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) v).getChildAt(i), type));
			}
		}
		return found;
	}

	private static View textView(View root, String text) {
		for (TextView t : find(root, TextView.class)) {
			if (t.getText().toString().equals(text)) {
				return t;
			}
		}
		throw new AssertionError("no text " + text + " in\n" + shownText(root));
	}

	private static void touch(View v, int action) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
	}

	private static int background(View v) {
		// No background reads as 0; any background that is not a ColorDrawable fails the cast.
		return v.getBackground() == null ? 0 : ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void nativePageShowsEveryBlockOnItsBackground() throws Exception {
		BaseActivity a = open(1);
		ModulePageView v = page(a);
		waitUntil("the wall rows", () -> shownText(v).contains("周末去哪儿"));
		View content = ModulePageView.getContentLayout(v);
		assertEquals(-984326, background(content));
		assertEquals(View.GONE, ModulePageView.getWebView(v).getVisibility());
		String text = shownText(v);
		for (String s : new String[] {"频道组", "网页专区", "今日要闻", "早间新闻速览", "精品茶具", "小明", "今天天气不错",
				"评论3", "转发7", "大家推荐一下", "湖边风景", "头条：新品上市", "新闻", "搜索"}) {
			assertTrue(s + " in\n" + text, text.contains(s));
		}
		for (Class<? extends View> block : new Class[] {SearchModuleView.class, PointGalleryLayout.class, StyledTextModuleView.class,
				GridModuleView.class, ImageModuleView.class, PlainGalleryLayout.class, ThemedModuleView.class}) {
			assertFalse(block.getSimpleName(), find(v, block).isEmpty());
		}
		assertEquals(2, find(v, ListModuleView.class).size());
		assertEquals("模块页", a.titleView.getText().toString());
		// the wall row's picture at its own half width, though the banner shows it larger
		android.widget.ImageView lake = ((View) textView(v, "湖边风景").getParent()).findViewById(R.id.wbwall_default_image);
		waitUntil("the wall picture", () -> lake.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) lake.getDrawable()).getBitmap().getWidth() == 160);
		// One real second lets the clock thread advance time for the galleries before the
		// screenshots.
		Thread.sleep(1000);
		shadowOf(a.getMainLooper()).idle();
		screenshot(a, "/tmp/module-native.png");
		content.scrollTo(0, 600);
		shadowOf(a.getMainLooper()).idle();
		screenshot(a, "/tmp/module-native2.png");
		content.scrollTo(0, 1000);
		shadowOf(a.getMainLooper()).idle();
		screenshot(a, "/tmp/module-native4.png");
		content.scrollTo(0, 1400);
		shadowOf(a.getMainLooper()).idle();
		screenshot(a, "/tmp/module-native3.png");

		// the banner moves on by itself (the first tick turns at the start) and its dots follow
		PointGalleryLayout banner = find(v, PointGalleryLayout.class).get(0);
		waitUntil("the banner to move", () -> banner.gallery.getSelectedItemPosition() > 0);
		int position = banner.gallery.getSelectedItemPosition();
		// The dots view keeps its page in a private field, so reflection reads it to check it
		// matches the gallery's selected position.
		java.lang.reflect.Field index = banner.pointView.getClass().getDeclaredField("pageIndex");
		index.setAccessible(true);
		assertEquals(position, index.getInt(banner.pointView));
	}

	@Test
	public void htmlPageShowsInWebViewAndRoutesLinks() {
		BaseActivity a = open(2);
		WebView web = ModulePageView.getWebView(page(a));
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, ModulePageView.getContentLayout(page(a)).getVisibility());
		// Module 2 is HTML: its markup goes to loadDataWithBaseURL and the native content layout
		// is hidden.
		ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
		assertTrue(loaded.data.contains("网页模块"));
		assertEquals("http://api.client.example", loaded.baseUrl);

		// Calling onPageFinished directly ends the page's loading state without a real page load.
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://api.client.example/");
		assertFalse(ModulePageView.isLoading(page(a)));
		// an in-app link opens the module page that it names; a phone link goes to the system
		String link = "actionitem:%7B%22title%22%3A%22%E9%A6%96%E9%A1%B5%22%2C%22moduleId%22%3A1%7D";
		// true means the page handled the link itself: an actionitem link starts the module page
		// its encoded ActionItem names.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		ActionItem opened = (ActionItem) started(a).getSerializableExtra("ActionItem");
		assertEquals(1, opened.moduleId);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
		// false leaves ordinary web links for the WebView to load.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://img.example/pic1.png"));
	}

	@Test
	public void blockWithOneActionOpensItWithSeveralOpensChannelTabs() {
		BaseActivity a = open(1);
		waitUntil("the blocks", () -> shownText(page(a)).contains("网页专区"));
		ImageModuleView picture = find(page(a), ImageModuleView.class).get(0);
		// A block with one action starts it directly, with no InnerItem extra.
		picture.image.performClick();
		Intent single = started(a);
		assertEquals(2, ((ActionItem) single.getSerializableExtra("ActionItem")).moduleId);
		assertEquals(null, single.getSerializableExtra("InnerItem"));

		// A block with several actions starts a channel group whose InnerItem drives the tab bar
		// of the next page.
		textView(page(a), "频道组").performClick();
		Intent group = started(a);
		InnerItem inner = (InnerItem) group.getSerializableExtra("InnerItem");
		assertTrue(inner.isChannelGroup);
		BaseActivity tabs = show(group);
		ViewGroup bar = (ViewGroup) tabs.findViewById(R.id.subtabview);
		assertEquals(2, bar.getChildCount());
		assertTrue(shownText(bar).contains("第二页"));
		assertEquals(View.VISIBLE, ModulePageView.getWebView(page(tabs)).getVisibility());

		// the other tab is fetched in place, with its background picture
		bar.getChildAt(1).performClick();
		waitUntil("the second tab", () -> tabs.mainView.getChildCount() > 0 && shownText(page(tabs)).contains("第二页的内容"));
		waitUntil("the background picture", () -> ModulePageView.getContentLayout(page(tabs)).getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void searchPutsTheWordIntoTheSearchActionAndOpensIt() {
		BaseActivity a = open(1);
		waitUntil("the blocks", () -> !find(page(a), SearchModuleView.class).isEmpty());
		SearchModuleView search = find(page(a), SearchModuleView.class).get(0);
		// The typed word is percent-encoded as UTF-8 and appended to the search action's parameter
		// as &Keyword=.
		search.input.setText("花展");
		search.button.performClick();
		Intent list = started(a);
		ActionItem result = (ActionItem) list.getSerializableExtra("ActionItem");
		assertEquals("&Keyword=%E8%8A%B1%E5%B1%95", result.actionParam);
		assertEquals(1, result.zid);
		// the list holds what the server found for the word
		GalleryPageData found = (GalleryPageData) list.getSerializableExtra("ListInfo");
		assertEquals(1, found.items.size());
		assertEquals("春季花展开幕", ((GalleryItem) found.items.get(0)).title);
	}

	@Test
	public void rowsHighlightWhilePressedThenGetTheirStyleBack() {
		BaseActivity a = open(1);
		waitUntil("the lists", () -> shownText(page(a)).contains("周末去哪儿"));
		int pressed = a.getResources().getColor(R.color.navitempressColor);
		ArrayList<ListModuleView> lists = find(page(a), ListModuleView.class);
		// plain list, style 8: light stripes
		ListView plain = lists.get(0).list;
		View second = plain.getChildAt(1);
		// Pressing sets navitempressColor; a cancel puts back the row's own stripe colour, which
		// for row 1 is listcolor2.
		touch(second, MotionEvent.ACTION_DOWN);
		assertEquals(pressed, background(second));
		touch(second, MotionEvent.ACTION_CANCEL);
		assertEquals(a.getResources().getColor(R.color.listcolor2), background(second));
		// wall list, style 0: the page's background
		View wallRow = lists.get(1).list.getChildAt(2);
		touch(wallRow, MotionEvent.ACTION_DOWN);
		assertEquals(pressed, background(wallRow));
		touch(wallRow, MotionEvent.ACTION_CANCEL);
		// Style 0 rows have no background of their own, so after the press they read 0.
		assertEquals(0, background(wallRow));
		// a row opens its module's action; one without actions does nothing
		plain.getChildAt(0).performClick();
		assertNotNull(started(a));
		// Row 2 has no action, so after idling nothing has been started.
		plain.getChildAt(2).performClick();
		shadowOf(a.getMainLooper()).idle();
		assertEquals(null, shadowOf(a).getNextStartedActivityForResult());
		// a row scrolled out and reused at another position takes that position's stripe
		View reused = plain.getAdapter().getView(1, plain.getChildAt(0), plain);
		assertEquals(a.getResources().getColor(R.color.listcolor2), background(reused));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static ImageView image(View row, int id) {
		return (ImageView) row.findViewById(id);
	}

	@Test
	public void reusedWallRowsAndGridCellsShowOnlyTheirOwnItem() {
		BaseActivity a = open(5);
		waitUntil("the wall", () -> shownText(page(a)).contains("周末去哪儿"));
		ListView wall = find(page(a), ListModuleView.class).get(0).list;
		// style 9: the shop row of position 0 reused at position 1, an empty shop item
		View shop = wall.getChildAt(0);
		assertEquals("精品茶具", text(shop, R.id.wbwall_shop_title));
		assertNotNull(image(shop, R.id.wbwall_shop_image).getDrawable());
		// The adapter fills in the view it is given, so the same view comes back.
		assertSame(shop, wall.getAdapter().getView(1, shop, wall));
		assertEquals(a.getResources().getColor(R.color.module_stripe_odd), background(shop));
		// An empty item clears the texts and the image left from the previous item rather than
		// keeping them.
		assertEquals("", text(shop, R.id.wbwall_shop_title) + text(shop, R.id.wbwall_shop_summary));
		assertNull(image(shop, R.id.wbwall_shop_image).getDrawable());
		// a weibo row reused for a post without name, time, text and avatar
		View weibo = wall.getChildAt(2);
		assertNotNull(image(weibo, R.id.Avatar).getDrawable());
		wall.getAdapter().getView(3, weibo, wall);
		assertEquals("", text(weibo, R.id.Name) + text(weibo, R.id.CreateTime) + text(weibo, R.id.Content));
		assertNull(image(weibo, R.id.Avatar).getDrawable());
		// a forum row reused for a post without picture: no picture, and a tap on it opens nothing
		View forum = wall.getChildAt(4);
		// The forum picture's click listener is set only for a post with a picture and removed
		// when the view is reused for one without.
		assertTrue(image(forum, R.id.wbwall_forum_image).hasOnClickListeners());
		wall.getAdapter().getView(5, forum, wall);
		assertEquals("", text(forum, R.id.wbwall_forum_title) + text(forum, R.id.wbwall_forum_date));
		assertNull(image(forum, R.id.wbwall_forum_image).getDrawable());
		assertFalse(image(forum, R.id.wbwall_forum_image).hasOnClickListeners());
		// a grid cell reused for an item without picture
		GridView grid = find(page(a), GridModuleView.class).get(0).grid;
		waitUntil("the grid cells", () -> grid.getChildCount() == 2);
		View cell = grid.getChildAt(0);
		assertNotNull(image(cell, R.id.image).getDrawable());
		grid.getAdapter().getView(1, cell, grid);
		assertEquals("无图", text(cell, R.id.text));
		assertNull(image(cell, R.id.image).getDrawable());
	}

	@Test
	public void failedLoadsOfferTheirActionsRetryAndClose() {
		// a page opened without its data loads it; the server marks this one failed
		Intent intent = new Intent().putExtra("ActionItem", item(3));
		BaseActivity a = show(intent);
		AlertDialog list = newDialog(null);
		assertEquals("[网页模块, 重试, 关闭]", java.util.Arrays.toString(shadowOf(list).getItems()));
		assertFalse(ModulePageView.getProgressDialog(page(a)).isShowing());
		// Retry fails the same way and brings a second chooser, where item 2 closes the page.
		shadowOf(list).clickOnItem(1);
		shadowOf(newDialog(list)).clickOnItem(2);
		assertTrue(a.isFinishing());

		// an unknown page fails to load: retry or close
		BaseActivity b = show(new Intent().putExtra("ActionItem", item(99)));
		AlertDialog error = newDialog(list);
		assertEquals("重试", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(b.getMainLooper()).idle();
		assertTrue(b.isFinishing());
	}
}
