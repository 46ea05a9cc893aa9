/*
 * Fetches a shake result off the UI thread, keeps its first item as the detail and posts the bind
 * task through the view's handler.
 */
package unnamed;

import com.dordaria.client1998107.view.CShakeView;

public final class CShakeLoadTask implements Runnable
{
	private CShakeView view;

	public CShakeLoadTask(CShakeView view)
	{
		this.view=view;
	}

	@Override
	public final void run()
	{
		try
		{
			CShakeView.setBusy(view, true);
			CShakeView.setListData(view, AppHelper.fetchList(CShakeView.getActivity(view), CShakeView.getItem(view), "", 0, CShakeView.getThumbSize(view), false));
			if(CShakeView.getListData(view).status.success)
			{
				// Only the first item is used; a successful result with an empty list throws here
				// and ends in the error dialog.
				CShakeView.setShakeDetail(view, (GalleryItem)CShakeView.getListData(view).items.get(0));

				CShakeView.getHandler(view).post(CShakeView.getBindTask(view));
			}
			else
			{
				view.showErrorDialog();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			view.showErrorDialog();
		}
	}
}
