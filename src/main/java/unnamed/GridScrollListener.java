package unnamed;

import android.widget.AbsListView;

import com.dordaria.client1998107.view.CListGridImgTxtView;

/**
 * Starts loading the next page when the grid is scrolled to its end.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener
{
	private CListGridImgTxtView gridView;

	public GridScrollListener(CListGridImgTxtView paramCListGridImgTxtView)
	{
		this.gridView = paramCListGridImgTxtView;
	}

	/**
	 * A load starts only if items overflow the screen and the last one is visible.
	 */
	public final void onScroll(AbsListView paramAbsListView, int firstVisible, int visibleCount, int totalCount)
	{
		// Load the next page once the end of the list is reached
		if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListGridImgTxtView.getLastFirstVisible(gridView)) && (CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView)))
		{
			if (!CListGridImgTxtView.isLoading(gridView))
			{
				// Recording the first visible item stops the same end position from firing twice.
				CListGridImgTxtView.setLastFirstVisible(gridView, firstVisible);
				// With refresh false, GridRefreshTask appends the page instead of replacing the
				// items.
				CListGridImgTxtView.setRefresh(gridView, false);
				CListGridImgTxtView.nextPage(gridView);
				CListGridImgTxtView.getProgressDialog(gridView).show();
				new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
			}
		}
	}

	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
	{
	}
}
