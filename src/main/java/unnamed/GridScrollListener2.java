/*
 * Starts loading the next page of a grid when it is scrolled to its end. A load starts only while
 * pages remain and no load is running, and at most once for each first-visible position.
 */
package unnamed;

import android.widget.AbsListView;

import com.dordaria.client1998107.view.CListGridView;

public final class GridScrollListener2 implements AbsListView.OnScrollListener
{

    public GridScrollListener2(CListGridView clistgridview)
    {
        grid = clistgridview;
    }

    /**
     * i is the first visible item, j the visible count and k the total. With k = 20 and j = 5 the
     * end is reached at i = 15, and j < k skips grids that fit on one screen.
     */
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // 滚动到底部时加载下一页
        if(j < k && i + j == k && i != CListGridView.getLastScrollPosition(grid))
        {
            CListGridView.setLastScrollPosition(grid, i);
            if(CListGridView.getPage(grid) < CListGridView.getPageCount(grid) && !CListGridView.isLoading(grid))
            {
                // The refresh flag is cleared, the page advanced and the progress dialog shown
                // before the load task starts on a background thread.
                CListGridView.setRefresh(grid, false);
                CListGridView.nextPage(grid);
                CListGridView.getProgressDialog(grid).show();
                (new Thread(CListGridView.getLoadTask(grid))).start();
            }
        }
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }

    private CListGridView grid;
}
