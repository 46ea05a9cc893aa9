/*
 * Shows a prompt dialog with a fixed error message and a close button when a shake load fails; any
 * exception while building or showing the dialog is printed and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CShakeView;

public final class CShakeErrorDialogTask implements Runnable
{
	private CShakeView view;

	public CShakeErrorDialogTask(CShakeView view)
	{
		this.view=view;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CShakeView.getActivity(view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.messagestring8)
				.setNegativeButton(R.string.close, new CShakeErrorCloseClick(this))
				.show();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
