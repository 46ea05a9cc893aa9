/*
 * Action callback that starts the shake view's sensor. CShakeStopTask is its pair and stops the
 * sensor again.
 */
package unnamed;

import com.dordaria.client1998107.view.CShakeView;

public final class CShakeStartTask implements ActionCallback
{
	private CShakeView view;

	public CShakeStartTask(CShakeView view)
	{
		this.view=view;
	}

	@Override
	public final void onAction()
	{
		CShakeView.getSensor(view).start();
	}
}
