/*
 * Checks the two web start-up modes that the server's startupInfo selects: mode 1 opens
 * HtmlModeActivity on a url, and mode 2 opens PhoneGap on a bundled asset. reset runs before and
 * after every test. It rewrites the mode JSON in the server's zidlist section, seeds a login and
 * today's notice check date, and clears static login and start flags. Tests either let main choose
 * the page (startedByMain) or build HtmlModeActivity from a WebModeInfo (open). They then drive
 * its WebView client callbacks, toolbar, floating buttons and back key, using StartupTest's dialog
 * helpers.
 */
package com.dordaria.client1998107;

import static com.dordaria.client1998107.StartupTest.click;
import static com.dordaria.client1998107.StartupTest.dialog;
import static com.dordaria.client1998107.StartupTest.exitStatus;
import static com.dordaria.client1998107.StartupTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import unnamed.ApiParams;
import unnamed.AppHelper;
import unnamed.WebModeInfo;

/** Start-up modes 1 (the app as a web page, HtmlModeActivity) and 2 (the bundled page, PhoneGap). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartupTest.ShadowSettings.class)
public class HtmlModeTest extends AppTestSupport {
	private static final String START = "http://api.client.example/page/home.html";
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same object the server holds as startupInfo, so values a test puts into it before main
	 * runs or open() is called take effect.
	 */
	JSONObject mode;

	@Before
	@After
	public void reset() throws Exception {
		// Portrait, toolbar and auto-hiding toolbar are on; fullscreen and landscape are not set,
		// and the first test shows neither applies.
		mode = new JSONObject().put("mode", 1).put("url", START).put("portrait", true).put("showToolbar", true).put("autoHideToolbar", true);
		server.section("zidlist").put("startupInfo", mode);
		// Seeds a stored login and today's date under NotifyLastCheckDate before main starts.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L0demo").putString("NotifyLastCheckDate", StartupTest.today()).commit();
		StartupTest.ShadowSettings.values.clear();
		// These statics outlive a single test in the process, so the login string and the started
		// flags are cleared here as well.
		ApiParams.loginStr = "";
		main.loggedIn = false;
		MyApplication.htmlModeStarted = false;
	}

	/** main with the server's start-up mode: the activity it starts instead of the home screen. */
	Intent startedByMain() {
		// main fetches the start-up info and then starts the page, so the next activity started on
		// the application is polled.
		Robolectric.buildActivity(main.class).setup();
		Intent[] i = new Intent[1];
		waitUntil("the start page", () -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
		return i[0];
	}

	HtmlModeActivity open(JSONObject info) {
		// WebModeInfo is built from the JSON at this call, so puts made on mode before open()
		// apply.
		Intent i = new Intent(app, HtmlModeActivity.class).putExtra("WebModeInfo", new WebModeInfo(info));
		return Robolectric.buildActivity(HtmlModeActivity.class, i).setup().get();
	}

	static void touch(View v, int action, float y) {
		// x is fixed at 10; only y matters to the drags below.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void mode1OpensTheStartPageAsSetUp() throws Exception {
		Intent i = startedByMain();
		assertEquals(HtmlModeActivity.class.getName(), i.getComponent().getClassName());
		assertTrue(MyApplication.htmlModeStarted);
		HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class, i).setup().get();
		// The configured url is loaded, and the title reads 正在加载内容... until onPageFinished gives
		// it the WebView's title.
		assertEquals(START, shadowOf(a.webView).getLastLoadedUrl());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		assertEquals("正在加载内容...", a.getTitle().toString());
		assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.share).getVisibility());
		shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, START);
		assertEquals(a.webView.getTitle(), a.getTitle().toString());

		// fullscreen, landscape and showToolbar false give a fullscreen landscape page with
		// neither the toolbar nor the floating back button.
		HtmlModeActivity full = open(mode.put("fullscreen", true).put("landscape", true).put("showToolbar", false));
		assertTrue((full.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
		assertEquals(View.GONE, full.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.GONE, full.findViewById(R.id.goback).getVisibility());
	}

	@Test
	public void toolbarBrowsesThenGivesWayToDraggableButtons() throws Exception {
		HtmlModeActivity a = open(mode);
		// Two history entries make both back and forward possible.
		shadowOf(a.webView).pushEntryToHistory("http://api.client.example/page/a.html");
		shadowOf(a.webView).pushEntryToHistory("http://api.client.example/page/b.html");
		a.findViewById(R.id.back).performClick();
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
		a.findViewById(R.id.forward).performClick();
		assertEquals(1, shadowOf(a.webView).getGoForwardInvocations());
		a.findViewById(R.id.refresh).performClick();
		assertEquals(1, shadowOf(a.webView).getReloadInvocations());

		// With autoHideToolbar on, the first touch on the page hides the toolbar and shows the
		// floating back and menu buttons.
		touch(a.webView, MotionEvent.ACTION_DOWN, 100);
		View back = a.findViewById(R.id.goback), menu = a.findViewById(R.id.menu);
		assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Laid out by hand so drag positions are known: both buttons 48 px tall with top at 100.
		back.layout(0, 100, 48, 148);
		menu.layout(272, 100, 320, 148);
		// Dragging from y 120 to 180 moves back by 60 (top 100 to 160) and menu follows; the drag
		// is not a tap, so goBack stays at 1.
		touch(back, MotionEvent.ACTION_DOWN, 120);
		touch(back, MotionEvent.ACTION_MOVE, 180);
		touch(back, MotionEvent.ACTION_UP, 180);
		assertEquals(160, back.getTop());
		assertEquals(160, menu.getTop());
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
		// a finger's tap on the menu button, through the window
		touchAt(a, menu, MotionEvent.ACTION_DOWN);
		touchAt(a, menu, MotionEvent.ACTION_UP);
		// The menu tap brings the toolbar back and hides the floating buttons.
		assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.GONE, back.getVisibility());
	}

	@Test
	public void linksDownloadsUploadsAndSslErrors() throws Exception {
		HtmlModeActivity a = open(mode);
		WebViewClient client = shadowOf(a.webView).getWebViewClient();
		// tel: links go to the dialer and return true, ordinary http links stay in the WebView,
		// and actiongroup:3 starts a native page titled 本地.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "tel:10086"));
		assertEquals("tel:10086", shadowOf(app).getNextStartedActivity().getDataString());
		assertFalse(client.shouldOverrideUrlLoading(a.webView, "http://www.example.com/a.html"));
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "actiongroup:3"));
		Intent[] group = new Intent[1];
		waitUntil("the channel", () -> (group[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals("本地", ((unnamed.ActionItem) group[0].getSerializableExtra("ActionItem")).title);

		// A download asks first, and confirming passes the url to a view intent.
		shadowOf(a.webView).getDownloadListener().onDownloadStart("http://www.example.com/f.zip", "", "", "application/zip", 10);
		AlertDialog ask = dialog("提示");
		assertEquals("确定要下载此文件吗？", message(ask));
		click(ask, DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://www.example.com/f.zip", shadowOf(app).getNextStartedActivity().getDataString());

		Uri[][] chosen = new Uri[1][];
		// The picked uri returns through the callback; result code -1 is RESULT_OK.
		shadowOf(a.webView).getWebChromeClient().onShowFileChooser(a.webView, v -> chosen[0] = v, new Params());
		ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		Uri picked = Uri.parse("content://media/1");
		shadowOf(a).receiveResult(chooser.intent, -1, new Intent().setData(picked));
		assertEquals(picked, chosen[0][0]);

		// On an SSL error the client calls cancel on the handler.
		boolean[] cancelled = { false };
		client.onReceivedSslError(a.webView, new SslErrorHandler() {
			public void cancel() {
				cancelled[0] = true;
			}
		}, null);
		assertTrue(cancelled[0]);
	}

	/**
	 * Fixed chooser values: open one file, images only, no capture; createIntent returns null, so
	 * the chooser intent checked above comes from the activity.
	 */
	static class Params extends WebChromeClient.FileChooserParams {
		public int getMode() {
			return MODE_OPEN;
		}

		public String[] getAcceptTypes() {
			return new String[] { "image/*" };
		}

		public boolean isCaptureEnabled() {
			return false;
		}

		public CharSequence getTitle() {
			return null;
		}

		public String getFilenameHint() {
			return null;
		}

		public Intent createIntent() {
			return null;
		}
	}

	@Test
	public void backWithoutHistoryAsksBeforeClosing() {
		HtmlModeActivity a = open(mode);
		// With no history, back asks before exiting, and cancel keeps the page open.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = dialog("提示");
		assertEquals("确定要退出吗？", message(ask));
		click(ask, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(a.isFinishing());
		a.findViewById(R.id.back).performClick();
		// The toolbar back button asks the same question; confirming exits with status 0 and
		// finishes the activity.
		assertEquals(0, exitStatus(() -> click(dialog("提示"), DialogInterface.BUTTON_POSITIVE)));
		assertTrue(a.isFinishing());
	}

	@Test
	public void mode2OpensTheBundledPage() throws Exception {
		// Mode 2 with a relative url is resolved under the assets www folder.
		mode.put("mode", 2).put("url", "index.html");
		Intent i = startedByMain();
		assertEquals(PhoneGap.class.getName(), i.getComponent().getClassName());
		assertEquals("file:///android_asset/www/index.html", i.getStringExtra("url"));
		InputStream page = app.getAssets().open("www/index.html");
		assertTrue(new String(page.readAllBytes(), "UTF-8").contains("多达资讯"));
		PhoneGap p = Robolectric.buildActivity(PhoneGap.class, i).setup().get();
		assertEquals("file:///android_asset/www/index.html", shadowOf(p.webView).getLastLoadedUrl());
		// Back asks the same exit question in PhoneGap.
		p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(dialog("提示"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(p.isFinishing());
		p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, exitStatus(() -> click(dialog("提示"), DialogInterface.BUTTON_POSITIVE)));
		assertTrue(p.isFinishing());
	}

	@Test
	public void analyticsFollowAnalyticsType() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		ShadowLog.stream = new PrintStream(log, true, "UTF-8");
		StartupTest.ShadowSettings.values.put(R.string.AnalyticsType, "1");
		ActivityController<HtmlModeActivity> c = Robolectric.buildActivity(HtmlModeActivity.class,
				new Intent(app, HtmlModeActivity.class).putExtra("WebModeInfo", new WebModeInfo(mode))).setup().pause();
		// With AnalyticsType 1, one start and one stop line are logged for the activity.
		assertEquals("start HtmlModeActivity\nstop HtmlModeActivity", ndLog(log));
		StartupTest.ShadowSettings.values.put(R.string.AnalyticsType, "2");
		// With type 2, the resume and pause are sent to the server's stats as ResumeEvent and
		// PauseEvent naming HtmlModeActivity, and the log gains no lines.
		c.resume().pause();
		JSONArray events = server.section("stats").getJSONArray("events");
		waitUntil("tracked resume and pause", () -> events.toString().contains("PauseEvent"));
		assertTrue(events.toString().contains("ResumeEvent"));
		assertTrue(events.toString().contains("HtmlModeActivity"));
		assertEquals("start HtmlModeActivity\nstop HtmlModeActivity", ndLog(log));
		ShadowLog.stream = null;
		// the session lasts for the process: end it, as leaving the app does, for the tests after
		AppHelper.endSession(app);
	}

	/**
	 * Keeps only I/NdAnalytics lines, drops their 15-character prefix and any " after ..." tail,
	 * and joins them with newlines; for example, "I/NdAnalytics: stop HtmlModeActivity after 5ms"
	 * becomes "stop HtmlModeActivity".
	 */
	static String ndLog(ByteArrayOutputStream log) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String line : log.toString("UTF-8").split("\n")) {
			if (line.startsWith("I/NdAnalytics: ")) {
				sb.append(sb.length() > 0 ? "\n" : "").append(line.substring(15).replaceAll(" after .*", ""));
			}
		}
		return sb.toString();
	}
}
