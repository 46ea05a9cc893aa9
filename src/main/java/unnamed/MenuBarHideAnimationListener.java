/*
 * Tracks a hide animation on a BaseMenuBar. The animating flag is set while the animation runs. At
 * the end the bar is marked not shown, then the animating flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import com.dordaria.client1998107.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener
{
	private BaseMenuBar menuBar;

	public MenuBarHideAnimationListener(BaseMenuBar paramBaseMenuBar)
	{
		menuBar = paramBaseMenuBar;
	}

	public final void onAnimationStart(Animation paramAnimation)
	{
		BaseMenuBar.setAnimating(menuBar, true);
	}

	public final void onAnimationEnd(Animation paramAnimation)
	{
		// shown changes only here, so during the run it keeps its earlier value.
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	public final void onAnimationRepeat(Animation paramAnimation)
	{
	}
}
