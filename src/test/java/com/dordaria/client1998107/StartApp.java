/*
 * Launches the main activity with native graphics and waits for the channel view to show. It then
 * lets the main looper and real time pass so timed work and late icons settle. Finally it prints
 * the text of the window and of every dialog still showing, and saves a screenshot using the
 * AppTestSupport helpers.
 */
package com.dordaria.client1998107;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command: starts the stand-in server, launches main, waits for the home
 * screen, prints what it shows (and the dialogs over it) and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {
	@Test
	public void start() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		waitUntil("the home screen", () -> a.findViewById(R.id.catall).getVisibility() == View.VISIBLE);
		// the launch advertisement's time, then the icons still on their way
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Real time passes here, which idleFor does not give. Work on other threads can post its
		// results before the following idle() runs them on the main looper.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== screen\n" + shownText(a.getWindow().getDecorView()));
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			// Only dialogs still on screen are printed.
			if (d.isShowing()) {
				System.out.println("== dialog\n" + shownText(d.getWindow().getDecorView()));
			}
		}
		screenshot(a, "target/screen.png");
		System.out.println("screenshot: target/screen.png");
	}
}
