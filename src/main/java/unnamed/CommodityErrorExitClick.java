/*
 * Close button of the commodity load error dialog. It finishes the page's activity, reached
 * through the dialog task and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CommodityDetailPageView;

final class CommodityErrorExitClick implements DialogInterface.OnClickListener
{
	private CommodityErrorDialogTask task;

	CommodityErrorExitClick(CommodityErrorDialogTask task)
	{
		this.task=task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		task.task.view.getBaseActivity().finish();
	}
}
