/*
 * Tracks a show animation on a BaseMenuBar. The animating flag is set while the animation runs. At
 * the end the bar is marked shown, then the animating flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import com.dordaria.client1998107.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements Animation.AnimationListener
{
	private BaseMenuBar menuBar;

	public MenuBarShowAnimationListener(BaseMenuBar paramBaseMenuBar)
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
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	public final void onAnimationRepeat(Animation paramAnimation)
	{
	}
}
