/*
 * Drives the grid, picture-and-text grid and gallery list pages end to end under Robolectric,
 * against the content server that AppTestSupport provides. Each test opens a page with open(),
 * which keeps the controller and activity in fields that tap, openedTitle and the shared checks
 * read later. Loading is asynchronous, so waitCount polls until the grid has the expected adapter
 * class and row count. Selecting the last row triggers the next page. checkFailure covers a page
 * that answers with an error, and checkRequestError covers a server that cannot be reached; both
 * must run after open().
 */
package com.dordaria.client1998107;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordaria.client1998107.view.CListGalleryView;
import com.dordaria.client1998107.view.CListGridImgTxtView;
import com.dordaria.client1998107.view.CListGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import standin.ContentServer;
import unnamed.ActionItem;

/** Grid (style 1), picture-and-text grid (style 3) and gallery (style 2) list pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridsTest extends AppTestSupport {
	/**
	 * Replaced on every open() call, so only the last opened page's lifecycle (pause, resume) can
	 * be driven.
	 */
	private ActivityController<BaseActivity> controller;
	private BaseActivity page;

	/** Opens the list as a tap on it does: ActionDispatcher loads page 1, then starts BaseActivity. */
	private View open(int actionId, int style) {
		// Type 1 plus the style picks the list view BaseActivity puts in mainView: style 1 gives
		// CListGridView, 3 gives CListGridImgTxtView and 2 gives CListGalleryView in the tests
		// below.
		ActionItem item = new ActionItem();
		item.type = 1;
		item.style = style;
		item.actionId = actionId;
		controller = Robolectric.buildActivity(BaseActivity.class, dispatched(item)).setup();
		page = controller.get();
		// The list view is mainView's first child; callers cast it to the class their style
		// selects.
		return page.mainView.getChildAt(0);
	}

	/**
	 * Depth-first search for the first TextView whose text equals text exactly and that is shown,
	 * so hidden copies are skipped; returns null when nothing matches.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown())
			return v;
		// The loop condition rechecks instanceof on every pass, so a leaf view ends the loop
		// before any cast.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null)
				return f;
		}
		return null;
	}

	private void tap(String text) {
		// Pending main-looper work runs first so newly laid-out tabs can be found; if the text is
		// absent, find returns null and performClick throws, failing the test.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		find(page.getWindow().getDecorView(), text).performClick();
	}

	/**
	 * The last child intent read by openedTitle, kept so receiveResult can later answer that same
	 * child.
	 */
	private Intent opened;

	private String openedTitle() {
		// Consumes the next started activity; if nothing was started this is null and the cast
		// below throws.
		opened = shadowOf(page).getNextStartedActivity();
		return ((ActionItem) opened.getSerializableExtra("ActionItem")).title;
	}

	private static void waitCount(AdapterView<?> grid, Class<?> adapter, int n) {
		// Both conditions are needed, because a drill-down swaps in a different adapter class
		// whose count could happen to match.
		waitUntil(n + " cells", () -> adapter.isInstance(grid.getAdapter()) && grid.getAdapter().getCount() == n);
	}

	/** The failed page's dialog lists its actions, retry and close; retry asks again. */
	private void checkFailure() {
		AlertDialog d = newDialog(null);
		assertEquals("相册已加密", shadowOf(d).getTitle().toString());
		assertEquals("[申请查看, 重试, 关闭]", java.util.Arrays.toString(shadowOf(d).getItems()));
		// Item 1 is retry: the request repeats and fails the same way, so the same dialog comes
		// back, and its item 0, the page's own action, starts a child whose title is checked.
		shadowOf(d).clickOnItem(1);
		shadowOf(newDialog(d)).clickOnItem(0);
		assertEquals("申请查看", openedTitle());
	}

	/** With the server down the load offers retry (which loads once it is back) and close. */
	private void checkRequestError(Runnable load, java.util.function.BooleanSupplier loaded) throws Exception {
		// The port is kept so the restarted server listens where the app already sends requests.
		int port = server.port();
		server.stop();
		ShadowAlertDialog.reset();
		// load must send a request; with the server stopped it fails, and the error dialog puts
		// retry on the positive button and close on the negative.
		load.run();
		AlertDialog d = newDialog(null);
		assertEquals("重试", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The server comes back before retry is pressed, so the retried request succeeds and
		// loaded turns true.
		server = new ContentServer(new File("stubs/server"), port);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("loaded after retry", loaded);
		// Close on the same dialog finishes the page; idling the main looper lets that run before
		// isFinishing is read.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void gridPagesDrillsOpensAndRefreshes() throws Exception {
		// Action 601 with style 1 gives 15 cells on page 1, and selecting the last one (index 14)
		// loads page 2, for 18 in all.
		CListGridView v = (CListGridView) open(601, 1);
		AdapterView<?> grid = CListGridView.getGridView(v);
		waitCount(grid, unnamed.GridImageAdapter2.class, 15);
		assertEquals("图片墙", page.titleView.getText().toString());
		screenshot(page, "/tmp/grids-grid.png");
		grid.setSelection(14);
		waitCount(grid, unnamed.GridImageAdapter2.class, 18);
		// The first child is the first visible cell, so the expected title is its position plus
		// one; position 0 gives 图1.
		grid.getChildAt(0).performClick();
		assertEquals("图" + (grid.getFirstVisiblePosition() + 1), openedTitle());
		// resume puts back the page's title, a child's "refresh" result reloads page 1
		page.titleView.setText("");
		controller.pause().resume();
		assertEquals("图片墙", page.titleView.getText().toString());
		// Result code 2 from that child reloads page 1, so the count drops from 18 back to 15.
		shadowOf(page).receiveResult(opened, 2, null);
		waitCount(grid, unnamed.GridImageAdapter2.class, 15);

		// The 相册 tab swaps in a GridItemAdapter with two albums: the second answers with the
		// encrypted-album failure, and the first drills into a three-picture grid titled with the
		// album's name.
		tap("相册");
		waitCount(grid, unnamed.GridItemAdapter.class, 2);
		grid.getChildAt(1).performClick();
		checkFailure();
		grid.getChildAt(0).performClick();
		waitCount(grid, unnamed.GridImageAdapter2.class, 3);
		assertEquals("春", page.titleView.getText().toString());
	}

	@Test
	public void gridRequestErrorOffersRetryAndClose() throws Exception {
		// Page 1 is loaded first so the request that meets the stopped server is page 2, asked for
		// by selecting the last cell; success is 18 cells.
		CListGridView v = (CListGridView) open(601, 1);
		AdapterView<?> grid = CListGridView.getGridView(v);
		waitCount(grid, unnamed.GridImageAdapter2.class, 15);
		checkRequestError(() -> grid.setSelection(14), () -> grid.getAdapter().getCount() == 18);
	}

	@Test
	public void pictureTextGridShowsShopCellsPagesAndDrills() throws Exception {
		// Action 102 with style 3 shows six cells on page 1 and eight once the sixth is selected.
		CListGridImgTxtView v = (CListGridImgTxtView) open(102, 3);
		AdapterView<?> grid = CListGridImgTxtView.getGridView(v);
		waitCount(grid, unnamed.GridTextAdapter.class, 6);
		screenshot(page, "/tmp/grids-imgtxt.png");
		// shownText joins the visible texts with newlines, so these contains checks also fix the
		// order of title, tag and prices inside a cell.
		String shown = shownText(grid);
		assertTrue(shown, shown.contains("茶壶\n") && shown.contains("热卖\n￥59\n￥99\n"));
		// an original price of 0 and a promotion price of 0 are hidden
		assertTrue(shown, shown.contains("￥25\n竹篮") && shown.contains("售罄\n￥30\n瓷碗"));
		assertTrue(shown.contains("画1\n第1幅"));
		grid.getChildAt(1).performClick();
		assertEquals("茶壶", openedTitle());
		grid.setSelection(5);
		waitCount(grid, unnamed.GridTextAdapter.class, 8);

		tap("特价");
		// Each tab loads its own list: 特价 shows three text cells, and 专辑 switches to a two-album
		// GridImageAdapter.
		waitCount(grid, unnamed.GridTextAdapter.class, 3);
		tap("专辑");
		waitCount(grid, unnamed.GridImageAdapter.class, 2);
		grid.getChildAt(1).performClick();
		checkFailure();
		grid.getChildAt(0).performClick();
		waitCount(grid, unnamed.GridTextAdapter.class, 3);
		// a finger's tap on the first cell's picture, once the page's tip has gone
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		// The cell's first child is its picture; touchAt sends the touch through the window at
		// that view's position rather than calling performClick.
		View first = ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
		touchAt(page, first, android.view.MotionEvent.ACTION_DOWN);
		touchAt(page, first, android.view.MotionEvent.ACTION_UP);
		assertEquals("春1", openedTitle());
		// reload repeats the current request, which is now the drilled album's, so success is
		// three cells again.
		checkRequestError(() -> CListGridImgTxtView.reload(v), () -> grid.getAdapter().getCount() == 3);
	}

	@Test
	public void galleryBrowsesPagesOpensAndDrills() throws Exception {
		// Action 603 with style 2 opens the gallery with three items on page 1 and six once
		// selection reaches the last.
		CListGalleryView v = (CListGalleryView) open(603, 2);
		AdapterView<?> gallery = CListGalleryView.getGridView(v);
		waitCount(gallery, unnamed.GalleryItemAdapter.class, 3);
		screenshot(page, "/tmp/grids-gallery.png");
		assertTrue(shownText(gallery).contains("风景1\n摄于1月"));
		// performItemClick goes through the gallery's item-click listener with position 0, the
		// first item.
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		assertEquals("风景1", openedTitle());
		gallery.setSelection(2);
		waitCount(gallery, unnamed.GalleryItemAdapter.class, 6);

		tap("商品");
		waitCount(gallery, unnamed.GalleryItemAdapter.class, 2);
		assertTrue(shownText(gallery).contains("木椅\n￥199\n￥260"));
		tap("图集");
		waitCount(gallery, unnamed.CListGalleryAdapter.class, 3);
		// an empty album leaves none of the albums behind
		gallery.getAdapter().getView(2, null, gallery).performClick();
		waitUntil("no albums", () -> "秋".equals(page.titleView.getText().toString()) && gallery.getChildCount() == 0);
		tap("图集");
		waitCount(gallery, unnamed.CListGalleryAdapter.class, 3);
		gallery.getAdapter().getView(1, null, gallery).performClick();
		checkFailure();
		gallery.getAdapter().getView(0, null, gallery).performClick();
		waitCount(gallery, unnamed.GalleryItemAdapter.class, 3);
		// After the drill-down, reload repeats the album's request, so success is three items.
		checkRequestError(() -> CListGalleryView.reload(v), () -> gallery.getAdapter().getCount() == 3);
	}
}
