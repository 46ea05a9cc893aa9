/*
 * Drives the main activity through start-up against the test server's JSON sections. These cover
 * saved-login loading, failure dialogs, first-launch login or registration, the daily notice, the
 * launch advertisement, the home grid, list, HTML and module layouts, push intents, exit and
 * location. The reset method restores the server's zidlist and notify sections and the static
 * login state before and after every test, so one test's edits never leak into the next.
 * ShadowSettings lets a test override individual string resources to switch app settings. The last
 * test calls AppHelper.handleUrl directly and checks each scheme's intent, dialog or returned
 * UrlAction.
 */
package com.dordaria.client1998107;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordaria.client1998107.component.ModulePageLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionItem;
import unnamed.ApiParams;
import unnamed.AppHelper;
import unnamed.DisplayUtil;
import unnamed.InnerItem;
import unnamed.UrlAction;
import unnamed.UrlActionType;

/** Start-up and the home screen (main), and AppHelper's link router. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartupTest.ShadowSettings.class)
public class StartupTest extends AppTestSupport {
	/** The app's setting strings (AutoReg, AnalyticsType, PushType) as another build of the app sets them. */
	@Implements(Resources.class)
	public static class ShadowSettings extends ShadowResources {
		/**
		 * Static, so it is shared by every Resources instance and every test; reset() clears it so
		 * an override lasts one test only.
		 */
		static final Map<Integer, String> values = new HashMap<Integer, String>();
		@RealObject
		Resources real;

		@Implementation
		protected String getString(int id) {
			// An id that was put in values wins; any other id falls through to the real resource
			// lookup.
			String v = values.get(id);
			// The @Direct reflector call reaches the framework's own getString, bypassing this
			// shadow; calling real.getString would re-enter this method and recurse.
			return v != null ? v : reflector(Strings.class, real).getString(id);
		}

		/**
		 * Reflector view of Resources used only to reach the un-shadowed getString.
		 */
		@ForType(Resources.class)
		interface Strings {
			@Direct
			String getString(int id);
		}
	}

	/**
	 * Pristine JSON text of the two sections, captured once per JVM so each test can rebuild fresh
	 * objects from it.
	 */
	private static String homeData, notifyData;
	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences login = app.getSharedPreferences("login", 0);
	/**
	 * The live zidlist object the server answers with; tests mutate it (html, listMode,
	 * moduleInfo) to change what the next launch sees.
	 */
	JSONObject home;

	/**
	 * Runs both before and after each test, so state is clean even when a test fails midway.
	 */
	@Before
	@After
	public void reset() throws Exception {
		// The first call snapshots the server's original sections before any test has changed
		// them.
		if (homeData == null) {
			homeData = server.section("zidlist").toString();
			notifyData = server.section("notify").toString();
		}
		// New JSONObjects are parsed each time, so edits made by the previous test are discarded.
		server.data.put("zidlist", home = new JSONObject(homeData));
		server.data.put("notify", new JSONObject(notifyData));
		ShadowSettings.values.clear();
		// These statics outlive activities, so a previous launch's login or location would
		// otherwise carry into the next test.
		main.loggedIn = false;
		ApiParams.loginStr = "";
		ApiParams.latLon = null;
	}

	static String today() {
		// Same yyyy-MM-dd form the app stores in NotifyLastCheckDate, so the equality checks
		// against the prefs hold.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** A saved login; today's notice already checked and the advertisement just shown. */
	void returningUser() {
		// With loginstr present no login prompt appears. With today's check date the notice
		// request is skipped. With a timestamp of now the advertisement stays hidden.
		login.edit().putString("loginstr", "L0demo").putString("NotifyLastCheckDate", today())
				.putString("LastAdvPopupDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).commit();
	}

	static main start(Intent intent) {
		// A null intent gives the activity the default launch intent; setup() runs create, start,
		// resume and visible.
		return Robolectric.buildActivity(main.class, intent).setup().get();
	}

	static main startHome() {
		main a = start(null);
		waitUntil("the home screen", () -> a.findViewById(R.id.catall).getVisibility() == View.VISIBLE);
		return a;
	}

	static AlertDialog dialog(String title) {
		// Single-element array so the lambda can hand back the dialog it found.
		AlertDialog[] d = new AlertDialog[1];
		waitUntil("dialog " + title, () -> {
			for (Dialog x : ShadowDialog.getShownDialogs()) {
				// String.valueOf turns a null title into "null" rather than failing, and the last
				// matching showing dialog wins.
				if (x instanceof AlertDialog && x.isShowing() && title.equals(String.valueOf(shadowOf((AlertDialog) x).getTitle()))) {
					d[0] = (AlertDialog) x;
				}
			}
			return d[0] != null;
		});
		return d[0];
	}

	static String message(AlertDialog d) {
		return String.valueOf(shadowOf(d).getMessage());
	}

	static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Idling runs whatever the button's listener posted to the main looper before the test
		// checks results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent started(String what) {
		Intent[] i = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each call yields the next
		// launch in order and the same intent is never seen twice.
		waitUntil(what, () -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
		return i[0];
	}

	static ActionItem item(Intent i) {
		return (ActionItem) i.getSerializableExtra("ActionItem");
	}

	/** Runs an exit path with System.exit blocked; gives the status it asked for (-1: none). */
	static int exitStatus(Runnable exit) {
		// exitStatus replaces the security manager so System.exit cannot end the test JVM.
		// checkPermission allows everything else, and checkExit records the status and throws. The
		// thrown exception is swallowed, and the old manager is restored in finally. If the exit
		// path never calls exit, the status stays -1.
		SecurityManager old = System.getSecurityManager();
		int[] status = { -1 };
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int s) {
				status[0] = s;
				throw new SecurityException("exit " + s);
			}
		});
		try {
			exit.run();
		} catch (Throwable blocked) {
		} finally {
			System.setSecurityManager(old);
		}
		return status[0];
	}

	@Test
	public void launchReadsSavedLoginAndLoadsHome() throws Exception {
		returningUser();
		main a = startHome();
		assertTrue(main.loggedIn);
		assertEquals("L0demo", server.section("zidlistRequest").getString("EncryptUserInfo"));
		assertEquals(View.GONE, a.findViewById(R.id.splash).getVisibility());
		assertTrue(shownText(a.findViewById(R.id.catall)).startsWith("新闻\n图片\n专题\n关于我们\n"));
		// Notice already checked today and no login prompt needed, so no dialog at all.
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void failedLoadOffersRetryAndCloseApp() throws Exception {
		returningUser();
		// Without the zidlist section the request fails; the error dialog's message carries the
		// 500 status while the splash stays up.
		server.data.remove("zidlist");
		main a = start(null);
		AlertDialog error = dialog("提示");
		assertTrue(message(error).contains("500"));
		assertEquals("正在加载，请稍候...", ((TextView) a.findViewById(R.id.launchtxt)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.splash).getVisibility());
		assertEquals("退出程序", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The section is restored before Retry is pressed, so the second request succeeds.
		server.data.put("zidlist", home);
		click(error, DialogInterface.BUTTON_POSITIVE);
		waitUntil("the home screen after retry", () -> a.findViewById(R.id.catall).getVisibility() == View.VISIBLE);

		// a failing notice check stops the start-up too, with the same choices
		login.edit().remove("NotifyLastCheckDate").commit();
		server.data.remove("notify");
		// Clears the earlier error dialog so dialog("提示") finds only the new one.
		ShadowDialog.reset();
		main b = start(null);
		click(dialog("提示"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(b.isFinishing());
	}

	@Test
	public void firstLaunchPromptsLoginOrRegister() {
		login.edit().putString("NotifyLastCheckDate", today()).commit();
		main a = start(null);
		AlertDialog prompt = dialog("提示");
		assertTrue(message(prompt).startsWith("欢迎使用"));
		click(prompt, DialogInterface.BUTTON_POSITIVE);
		Intent i = started("login screen");
		assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
		assertTrue(i.getBooleanExtra("isExtends", false));
		// The same prompt object is clicked again; each button starts its own screen.
		click(prompt, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(RegActivity.class.getName(), started("registration").getComponent().getClassName());
		assertFalse(main.loggedIn);

		// logged in there, the user counts as logged in from now on: the new-content service starts
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, i).setup().get();
		((TextView) screen.findViewById(R.id.username)).setText("demo");
		((TextView) screen.findViewById(R.id.password)).setText("demo123");
		screen.findViewById(R.id.login).performClick();
		waitUntil("logged in", screen::isFinishing);
		// Delivers the login screen's result to main as if returning from the activity started
		// with intent i.
		shadowOf(a).receiveResult(i, shadowOf(screen).getResultCode(), null);
		assertTrue(main.loggedIn);
		assertEquals("L0demo", ApiParams.loginStr);
		// Skips other started services until CheckNewService appears.
		waitUntil("the new-content service", () -> {
			Intent s = shadowOf(app).getNextStartedService();
			return s != null && s.getComponent().getClassName().equals(CheckNewService.class.getName());
		});
	}

	@Test
	public void autoRegistrationStoresUserAndLogin() throws Exception {
		login.edit().putString("NotifyLastCheckDate", today()).commit();
		int before = server.section("users").getJSONArray("users").length();
		start(null);
		// The negative button triggers automatic registration; the new user is appended to the
		// server's users list.
		click(dialog("提示"), DialogInterface.BUTTON_NEGATIVE);
		AlertDialog done = dialog("注册成功");
		JSONArray users = server.section("users").getJSONArray("users");
		JSONObject user = users.getJSONObject(users.length() - 1);
		assertEquals(before + 1, users.length());
		// The success message shows the generated username; loginStr and password are saved to
		// prefs and loginStr also goes into ApiParams.
		assertTrue(message(done).contains("用户名：" + user.getString("username")));
		assertEquals(user.getString("loginStr"), login.getString("loginstr", ""));
		assertEquals(user.getString("password"), login.getString("password", ""));
		assertEquals(user.getString("loginStr"), ApiParams.loginStr);
		assertTrue(main.loggedIn);

		// with AutoReg set the registration runs at once, without prompt or message
		login.edit().clear().putString("NotifyLastCheckDate", today()).commit();
		main.loggedIn = false;
		ApiParams.loginStr = "";
		ShadowSettings.values.put(R.string.AutoReg, "1");
		ShadowDialog.reset();
		start(null);
		waitUntil("second registration", () -> login.getString("loginstr", "").length() > 0);
		// users is the array fetched earlier; this check counts on the server appending to that
		// same array.
		assertEquals(before + 2, users.length());
		// Lets any pending dialog post before asserting that none was shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void dailyNoticeShowsOnceAndOpensItsLink() throws Exception {
		returningUser();
		login.edit().remove("NotifyLastCheckDate").commit();
		startHome();
		AlertDialog notice = dialog("公告");
		assertEquals("新版本1.1已发布，修复了若干问题", message(notice));
		assertEquals("以后再说", notice.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(notice, DialogInterface.BUTTON_POSITIVE);
		Intent view = started("the update link");
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://api.client.example/download/app.apk", view.getDataString());
		assertEquals("2", login.getString("NotifyLastID", ""));
		assertEquals(today(), login.getString("NotifyLastCheckDate", ""));

		// same day: no second request; next day: only a newer notice, a plain one here
		server.section("notify").getJSONArray("items").put(new JSONObject().put("id", 3).put("title", "春节放假通知").put("link", ""));
		ShadowDialog.reset();
		// Same day: the check date equals today, so no request is made and no dialog appears.
		startHome();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		// A past date makes the next launch request again; only id 3 is newer than the stored 2.
		login.edit().putString("NotifyLastCheckDate", "2000-01-01").commit();
		startHome();
		AlertDialog plain = dialog("公告");
		assertEquals("春节放假通知", message(plain));
		// With an empty link the positive button reads 不再提醒 instead of opening anything.
		assertEquals("不再提醒", plain.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void homeShowsChannelsWithTheirIcons() throws Exception {
		returningUser();
		String icon1 = "http://img.example/icons/64x64/icon1.png";
		// Cache file name is ZHUI_ICONCACHE_1_ plus toFileKey(url) plus .png; a 5x5 bitmap makes a
		// cache hit recognisable by width.
		FileOutputStream out = app.openFileOutput("ZHUI_ICONCACHE_1_" + DisplayUtil.toFileKey(icon1) + ".png", 0);
		Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		main a = startHome();
		GridView grid = a.findViewById(R.id.gridview);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(4, grid.getAdapter().getCount());
		// cached file, download (then cached), bundled drawable icon4_64x64
		assertEquals(5, icon(grid, 0).getWidth());
		assertEquals(64, icon(grid, 1).getWidth());
		String icon2 = "http://img.example/icons/64x64/icon2.png";
		assertTrue(app.getFileStreamPath("ZHUI_ICONCACHE_1_" + DisplayUtil.toFileKey(icon2) + ".png").exists());
		assertTrue(icon(grid, 3) != null);
		// The bundled icon is used directly, so no cache file is written for icon4.
		assertFalse(app.getFileStreamPath("ZHUI_ICONCACHE_1_" + DisplayUtil.toFileKey("http://img.example/icons/64x64/icon4.png") + ".png").exists());

		// listMode 1 switches to the ListView, which shows each channel's title followed by its
		// subtitle.
		home.put("listMode", 1);
		main b = startHome();
		ListView list = b.findViewById(R.id.listview);
		assertEquals(View.GONE, b.findViewById(R.id.gridview).getVisibility());
		assertTrue(shownText(list).startsWith("新闻\n每日要闻\n图片\n精选图片\n"));
	}

	static Bitmap icon(GridView grid, int position) {
		// Each grid adapter item is a Map whose ItemImage entry holds the icon bitmap.
		return (Bitmap) ((Map) grid.getAdapter().getItem(position)).get("ItemImage");
	}

	@Test
	public void launchAdvertisementShowsFadesAndOpensItsAction() throws Exception {
		returningUser();
		// Without LastAdvPopupDate the advertisement shows at launch.
		login.edit().remove("LastAdvPopupDate").commit();
		main a = startHome();
		View ad = a.findViewById(R.id.launchview);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(shadowOf(((android.widget.ImageView) a.findViewById(R.id.advImg)).getDrawable()) != null);
		// After 3000 ms of looper time the advertisement is hidden and the popup time is saved.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(View.GONE, ad.getVisibility());
		assertTrue(login.getString("LastAdvPopupDate", "").startsWith(today()));

		// within its minutes it is not shown again
		main b = startHome();
		// The timestamp just saved is recent, so the advertisement stays hidden.
		assertEquals(View.GONE, b.findViewById(R.id.launchview).getVisibility());

		// An old timestamp makes it show again; tapping the image hides it and opens the
		// advertised ActionItem.
		login.edit().putString("LastAdvPopupDate", "2000-01-01 00:00:00").commit();
		main c = startHome();
		c.findViewById(R.id.advImg).performClick();
		assertEquals(View.GONE, c.findViewById(R.id.launchview).getVisibility());
		assertEquals("新品推荐", item(started("the advertised page")).title);
	}

	@Test
	public void homeHtmlPageRoutesItsLinksAndModulePageShows() throws Exception {
		returningUser();
		home.put("html", "<a href='action:0'>帮助</a> <a href='actiongroup:3'>专题</a>");
		main a = start(null);
		WebView web = a.findViewById(R.id.webview);
		waitUntil("the home page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals("http://api.client.example", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals(home.getString("html"), shadowOf(web).getLastLoadDataWithBaseURL().data);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The page-finished callback is invoked by hand; it is what reveals the WebView and hides
		// the splash.
		client.onPageFinished(web, "http://api.client.example/");
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.splash).getVisibility());
		// App schemes are intercepted (returns true) and start screens; a plain http link returns
		// false and is left to the WebView.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
		assertEquals("帮助", item(started("action:0")).title);
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:3"));
		Intent group = started("actiongroup:3");
		// actiongroup:3 opens channel 3 as a group titled 本地, with its channel list passed as
		// InnerItem.
		assertEquals("本地", item(group).title);
		assertEquals(3, ((InnerItem) group.getSerializableExtra("InnerItem")).channelList.id);
		assertFalse(client.shouldOverrideUrlLoading(web, "http://www.example.com/a.html"));

		// Empty html plus moduleInfo selects the module page; one type-7 module with a single text
		// item is enough to render.
		home.put("html", "").put("moduleInfo", new JSONObject().put("backgroundColor", 0xfff0f0f0)
				.put("modules", new JSONArray().put(new JSONObject().put("type", 7).put("textColor", -16777216)
						.put("items", new JSONArray().put(new JSONObject().put("title", "欢迎光临本店"))))));
		main b = start(null);
		waitUntil("the home module page", () -> b.findViewById(R.id.modulelayout).getVisibility() == View.VISIBLE);
		ModulePageLayout blocks = b.findViewById(R.id.modulebuilder);
		assertTrue(shownText(blocks).contains("欢迎光临本店"));
		assertEquals(View.GONE, b.findViewById(R.id.splash).getVisibility());
	}

	@Test
	public void channelsAndNavBarOpenTheirPages() {
		returningUser();
		main a = startHome();
		GridView nav = a.findViewById(R.id.navgrid);
		assertEquals(3, nav.getAdapter().getCount());
		assertEquals(3, nav.getNumColumns());
		assertEquals("首页\n活动\n选项\n", shownText(nav));
		nav.getChildAt(0).performClick();
		assertEquals("首页", item(started("nav item")).title);
		nav.getChildAt(2).performClick();
		Intent options = started("options");
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isExtends", false));

		GridView grid = a.findViewById(R.id.gridview);
		// A channel with one page passes no InnerItem; a channel with tabs passes a group
		// InnerItem holding its two items.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Intent one = started("channel with one page");
		assertEquals("关于我们", item(one).title);
		assertNull(one.getSerializableExtra("InnerItem"));
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent tabs = started("channel with tabs");
		assertEquals("本地", item(tabs).title);
		InnerItem inner = (InnerItem) tabs.getSerializableExtra("InnerItem");
		assertTrue(inner.isChannelGroup);
		assertEquals(2, inner.channelList.items.size());
	}

	@Test
	public void pushMessageOpensItsItemOrChannel() {
		returningUser();
		// ZhuiType 1 opens item ZhuiID; ZhuiType 2 opens channel ZhuiID.
		start(new Intent(app, main.class).putExtra("ZhuiType", 1).putExtra("ZhuiID", 105));
		assertEquals("关于我们", item(started("pushed item")).title);
		start(new Intent(app, main.class).putExtra("ZhuiType", 2).putExtra("ZhuiID", 3));
		Intent channel = started("pushed channel");
		assertEquals(3, ((InnerItem) channel.getSerializableExtra("InnerItem")).channelList.id);
	}

	@Test
	public void backAsksBeforeClosingTheApp() throws Exception {
		returningUser();
		// AnalyticsType 2 turns on the analytics whose events the server collects in the stats
		// section.
		ShadowSettings.values.put(R.string.AnalyticsType, "2");
		main a = startHome();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = dialog("提示");
		assertEquals("确定要退出吗？", message(ask));
		// The negative button dismisses the question and keeps the app running.
		click(ask, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(a.isFinishing());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog again = dialog("提示");
		// The positive button finishes the activity and asks for exit status 0, which exitStatus
		// blocks and records.
		assertEquals(0, exitStatus(() -> click(again, DialogInterface.BUTTON_POSITIVE)));
		assertTrue(a.isFinishing());
		// the analytics session ends with the app
		JSONArray events = server.section("stats").getJSONArray("events");
		// The session end event reaches the server asynchronously, hence the wait.
		waitUntil("session end", () -> events.toString().contains("SessionEndEvent"));
	}

	@Test
	public void deviceLocationGoesIntoRequests() throws Exception {
		returningUser();
		// With location permissions granted and a network fix set, the home request sends LatLon
		// as latitude,longitude.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = app.getSystemService(LocationManager.class);
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(31.23);
		l.setLongitude(121.47);
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
		startHome();
		assertEquals("31.23,121.47", server.section("zidlistRequest").getString("LatLon"));
	}

	@Test
	public void handleUrlRoutesEverySchemeItNames() throws Exception {
		Activity c = Robolectric.buildActivity(Activity.class).setup().get();
		// Each of these schemes opens ACTION_VIEW on the URL; playaudio: has its 10-character
		// prefix stripped first.
		for (String url : new String[] { "mailto:a@example.com", "tel:10086", "geo:31,121", "rtsp://m.example/a", "playaudio:http://m.example/a.mp3" }) {
			AppHelper.handleUrl(c, url);
			Intent i = started(url);
			assertEquals(Intent.ACTION_VIEW, i.getAction());
			assertEquals(url.startsWith("playaudio:") ? url.substring(10) : url, i.getDataString());
		}
		AppHelper.handleUrl(c, "http://img.example/pic1.png");
		// A bare image URL opens the image viewer with the URL as SourceID.
		assertEquals("http://img.example/pic1.png", started("bare image").getStringExtra("SourceID"));
		AppHelper.handleUrl(c, "video:http://m.example/a.mp4");
		Intent video = started("video");
		assertEquals(MediaPlayerActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("video/*", video.getType());

		// link:, nav:, action: and actiongroup: start nothing; handleUrl returns a UrlAction for
		// the caller to act on.
		UrlAction link = AppHelper.handleUrl(c, "link:http://www.example.com/b.html");
		assertTrue(link.navigate);
		assertEquals("http://www.example.com/b.html", link.url);
		assertEquals("&Page=2", AppHelper.handleUrl(c, "nav:&Page=2").nav);
		UrlAction action = AppHelper.handleUrl(c, "action:1");
		assertEquals(UrlActionType.ACTION, action.type);
		assertEquals("1", action.value);
		assertEquals(UrlActionType.ACTIONGROUP, AppHelper.handleUrl(c, "actiongroup:4").type);
		// Unknown schemes and text without a scheme are flagged unsupported.
		assertTrue(AppHelper.handleUrl(c, "ftp:x").unsupported);
		assertTrue(AppHelper.handleUrl(c, "plain").unsupported);

		// down: and img: first ask for confirmation; only the positive button starts the download
		// or the image viewer.
		AppHelper.handleUrl(c, "down:http://www.example.com/f.zip");
		AlertDialog down = dialog("提示");
		assertEquals("确定要下载此文件吗？", message(down));
		click(down, DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://www.example.com/f.zip", started("download").getDataString());
		AppHelper.handleUrl(c, "img:http://img.example/utility/ImageShow.ashx?U=pic2.png");
		AlertDialog img = dialog("提示");
		assertEquals("确定要查看此图片吗？", message(img));
		click(img, DialogInterface.BUTTON_POSITIVE);
		assertEquals(ImageViewerActivity.class.getName(), started("image").getComponent().getClassName());

		// actionitem: accepts an item id or URL-encoded JSON describing the item.
		AppHelper.handleUrl(c, "actionitem:105");
		assertEquals("关于我们", item(started("actionitem by id")).title);
		AppHelper.handleUrl(c, "actionitem:" + URLEncoder.encode("{\"type\":10,\"title\":\"外链\",\"url\":\"http://www.example.com/\"}", "UTF-8"));
		assertEquals("外链", item(started("actionitem as JSON")).title);
		AppHelper.handleUrl(c, "actionitems:3");
		Intent items = started("actionitems");
		assertEquals(2, ((InnerItem) items.getSerializableExtra("InnerItem")).channelList.items.size());
		// innerurl: wraps the URL in a type-10 ActionItem.
		AppHelper.handleUrl(c, "innerurl:http://www.example.com/in.html");
		ActionItem inner = item(started("innerurl"));
		assertEquals(10, inner.type);
		assertEquals("http://www.example.com/in.html", inner.url);
	}
}
