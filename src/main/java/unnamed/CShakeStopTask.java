/*
 * Destroy callback that stops the shake view's sensor, undoing the start made by CShakeStartTask.
 */
package unnamed;

import com.dordaria.client1998107.view.CShakeView;

public final class CShakeStopTask implements DestroyCallback
{
	private CShakeView view;

	public CShakeStopTask(CShakeView view)
	{
		this.view=view;
	}

	@Override
	public final void onDestroy()
	{
		CShakeView.getSensor(view).stop();
	}
}
