package com.dordaria.client1998107;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.WebModeInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsDbg extends AppTestSupport {
	void settle() throws Exception { for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50);} }
	@Before public void b() { RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "L0demo").putString("NotifyLastCheckDate", StartupTest.today()).putString("LastAdvPopupDate", "2099-01-01 00:00:00").commit(); }
	main launch(int id) {
		main b = Robolectric.buildActivity(main.class).setup().get();
		try { waitUntil("home", () -> b.findViewById(id).getVisibility() == View.VISIBLE); } catch (AssertionError e) { for (android.app.Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DBG dialog " + shadowOf((android.app.AlertDialog) d).getMessage()); System.out.println("DBG " + shownText(b.getWindow().getDecorView())); throw e; }
		return b;
	}
	@Test public void list() throws Exception {
		server.section("zidlist").put("listMode", 1);
		main b = launch(R.id.catall); settle(); screenshot(b, "/tmp/shot_list.png");
		server.section("zidlist").put("listMode", 0);
	}
	@Test public void module() throws Exception {
		server.section("zidlist").put("moduleInfo", new JSONObject().put("backgroundColor", 0xfff0f0f0)
				.put("modules", new JSONArray().put(new JSONObject().put("type", 7).put("textColor", -16777216)
						.put("items", new JSONArray().put(new JSONObject().put("title", "欢迎光临本店"))))));
		main c = launch(R.id.modulelayout); settle(); screenshot(c, "/tmp/shot_module.png");
		server.section("zidlist").put("moduleInfo", JSONObject.NULL);
	}
	@Test public void html() throws Exception {
		JSONObject info = new JSONObject().put("mode", 1).put("url", "http://x/").put("showToolbar", true).put("autoHideToolbar", true);
		HtmlModeActivity h = Robolectric.buildActivity(HtmlModeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HtmlModeActivity.class).putExtra("WebModeInfo", new WebModeInfo(info))).setup().get();
		settle(); screenshot(h, "/tmp/shot_html.png");
		h.webView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0));
		settle(); screenshot(h, "/tmp/shot_html2.png");
	}
}
