/*
 * Forwards each click on its view to the BaseMenuBar's toggle method.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener
{
private BaseMenuBar menuBar;

public MenuBarClickListener(BaseMenuBar paramBaseMenuBar)
	{
		this.menuBar = paramBaseMenuBar;
	}

public final void onClick(View paramView)
	{
		menuBar.toggle();
	}
}
