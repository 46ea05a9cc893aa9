/*
 * Fades main's splash view out over one second and removes it from layout. It is a Runnable that
 * changes views, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dordaria.client1998107.main;

public final class FadeOutSplashTask implements Runnable {
	/**
     * main的对象
     */
	private main activity;
	
	/**
     * 构造方法
     * @param activity	main的对象activity
     */
	public FadeOutSplashTask(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		AlphaAnimation hideAnimation = new AlphaAnimation(1.0f, 0.0f);
		hideAnimation.setDuration(1000L);
		main.getSplashView(this.activity).startAnimation(hideAnimation);
		main.getSplashView(this.activity).setVisibility(View.GONE);
	}
}
