/*
 * Shared base of the Robolectric tests: one ContentServer per test class, plus static helpers that
 * drive the main looper. waitUntil polls a condition between idles, and the activity, dispatch and
 * dialog helpers are built on it. The touch, text and screenshot helpers act on the view trees
 * Robolectric lays out.
 */
package com.dordaria.client1998107;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import standin.ContentServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/**
 * Base of the app's tests: a fresh stand-in content server per test class, reached through the
 * proxy setting, and waiting for background work.
 */
public abstract class AppTestSupport {
	/**
	 * Static, so the class-level start and stop and the subclasses' edits to its JSON all use one
	 * server per test class.
	 */
	protected static ContentServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ContentServer.startForApp(new File("stubs/server"));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds; fails after 15 s. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs everything queued on the main looper before each check, so work that background
			// threads posted gets its turn.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				// The short sleep lets background threads progress; at about 20 ms per round, the
				// 15 s limit allows roughly 750 checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the next activity that a started. */
	public static Intent nextStarted(Activity a) {
		Intent[] started = new Intent[1];
		// The one-slot array carries the found intent out of the lambda, which can't assign a
		// local; getNextStartedActivity removes what it returns, so a later call sees the next
		// one.
		waitUntil("a started activity", () -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
		return started[0];
	}

	/**
	 * Dispatches the item as a tap does, from a plain activity, and returns what that starts;
	 * the started activities are one list for all, so earlier ones are dropped first.
	 */
	public static Intent dispatched(ActionItem item) {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// Empties the queue so the result is the intent this dispatch starts, not a leftover from
		// an earlier step.
		while (shadowOf(from).getNextStartedActivity() != null) {
		}
		ActionDispatcher.dispatch(from, item, null);
		return nextStarted(from);
	}

	/** Waits for the newest shown dialog other than a progress one and old. */
	public static AlertDialog newDialog(AlertDialog old) {
		AlertDialog[] d = new AlertDialog[1];
		// ProgressDialog is an AlertDialog subclass, so it is excluded by type; comparing with old
		// skips a dialog already handled, and isShowing skips a dismissed one.
		waitUntil("dialog", () -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0] != old
				&& !(d[0] instanceof ProgressDialog) && d[0].isShowing());
		return d[0];
	}

	/** A finger's touch at the view's centre, sent through the activity's window. */
	public static void touchAt(Activity a, View v, int action) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		// Example: a 100 by 40 view at window position (20, 300) is touched at (70, 320); the idle
		// after it runs whatever the touch posted.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every shown text under the view, one per line. */
	public static String shownText(View v) {
		// A view that is INVISIBLE or GONE adds nothing, and neither do its children.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(shownText(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	public static void screenshot(Activity a, String file) throws Exception {
		View root = a.getWindow().getDecorView();
		// createBitmap rejects a zero size, so a window not yet laid out still gives a one-pixel
		// image.
		Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		FileOutputStream out = new FileOutputStream(file);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
