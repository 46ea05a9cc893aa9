/*
 * Merges a newly loaded page of grid data into the CListGridImgTxtView's text and image item lists
 * and updates the grid's adapter. A refresh clears both lists first. A next-page load instead
 * drops a trailing ProgressItem or MoreItem. data.items feeds the text list, and comments feed the
 * image list only when items is empty. It ends by clearing the loading flag, showing list info and
 * dismissing the progress dialog.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridRefreshTask implements Runnable
{
private CListGridImgTxtView gridView;

    public GridRefreshTask(CListGridImgTxtView paramCListGridImgTxtView)
    {
        gridView = paramCListGridImgTxtView;
    }

    public final void run()
    {
        GridTextAdapter localitemTextAdapter;
        GridImageAdapter localitemImageAdapter;
        // GridScrollListener sets refresh to false before a next-page load, so that load takes the
        // else branch.
        if (CListGridImgTxtView.isRefresh(gridView))
        {
            CListGridImgTxtView.getTextItems(gridView).clear();
            CListGridImgTxtView.getImageItems(gridView).clear();
        }
        else
        {
            // When the last text item is a ProgressItem, it is removed before the new page is
            // appended.
            if ((CListGridImgTxtView.getTextItems(gridView).size() > 0) && ((CListGridImgTxtView.getTextItems(gridView).get(-1 + CListGridImgTxtView.getTextItems(gridView).size()) instanceof ProgressItem)))
            {
                CListGridImgTxtView.getTextItems(gridView).remove(-1 + CListGridImgTxtView.getTextItems(gridView).size());
                // With a page count of 1, the grid's adapter is pointed at the shortened list and
                // told to redraw at once.
                if (CListGridImgTxtView.getPageCount(gridView) == 1)
                {
                    GridTextAdapter localitemTextAdapter1 = (GridTextAdapter)CListGridImgTxtView.getGridView(gridView).getAdapter();
                    localitemTextAdapter1.items = CListGridImgTxtView.getTextItems(gridView);
                    localitemTextAdapter1.notifyDataSetChanged();
                }
            }
            // The same trailing check for the image list, where the marker is a MoreItem.
            if ((CListGridImgTxtView.getImageItems(gridView).size() > 0) && ((CListGridImgTxtView.getImageItems(gridView).get(-1 + CListGridImgTxtView.getImageItems(gridView).size()) instanceof MoreItem)))
            {
                CListGridImgTxtView.getImageItems(gridView).remove(-1 + CListGridImgTxtView.getImageItems(gridView).size());
                if (CListGridImgTxtView.getPageCount(gridView) == 1)
                {
                    GridImageAdapter localitemImageAdapter1 = (GridImageAdapter)CListGridImgTxtView.getGridView(gridView).getAdapter();
                    localitemImageAdapter1.items = CListGridImgTxtView.getImageItems(gridView);
                    localitemImageAdapter1.notifyDataSetChanged();
                }
            }
        }

        // The lists are read before this page's items are appended. After a refresh, which empties
        // both lists, the showEmpty branch is taken.
        if ((CListGridImgTxtView.getTextItems(gridView).size() > 0) || (CListGridImgTxtView.getImageItems(gridView).size() > 0))
            CListGridImgTxtView.showMessage(gridView, CListGridImgTxtView.getData(gridView).actions);
        else
        	gridView.showEmpty(CListGridImgTxtView.getData(gridView).actions);
        // data.items takes priority, and comments are read only when items is empty.
        if (CListGridImgTxtView.getData(gridView).items.size() > 0)
        {
            for (GalleryItem localGalleryItem : (ArrayList<GalleryItem>)CListGridImgTxtView.getData(gridView).items)
            {
                CListGridImgTxtView.getTextItems(gridView).add(localGalleryItem);
            }
            // Pages past 1 point the grid's existing adapter at the grown list. Loading page 2
            // with 10 items on top of 10 leaves 20 in the list and notifies that adapter. A failed
            // cast or lookup is swallowed.
            if (CListGridImgTxtView.getPage(gridView) > 1)
            {
                try
                {
                    localitemTextAdapter = (GridTextAdapter)CListGridImgTxtView.getGridView(gridView).getAdapter();
                    localitemTextAdapter.items = CListGridImgTxtView.getTextItems(gridView);
                    localitemTextAdapter.notifyDataSetChanged();
                }
                catch (Exception localException)
                {
                }
            }
            else
            {
                // Page 1, including any refresh, installs a new adapter built from the view.
                CListGridImgTxtView.getGridView(gridView).setAdapter(new GridTextAdapter(gridView, CListGridImgTxtView.getActivity(gridView)));
            }
        }
        else if (CListGridImgTxtView.getData(gridView).comments.size() > 0)
        {
            for (GalleryEntry localGalleryEntry : (ArrayList<GalleryEntry>)CListGridImgTxtView.getData(gridView).comments)
            {
                CListGridImgTxtView.getImageItems(gridView).add(localGalleryEntry);
            }
            if (CListGridImgTxtView.getPage(gridView) > 1)
            {
                try
                {
                    // Here the cast expects the grid to already hold a GridImageAdapter, and
                    // failure is swallowed as on the text side.
                    localitemImageAdapter = (GridImageAdapter)CListGridImgTxtView.getGridView(gridView).getAdapter();
                    localitemImageAdapter.items = CListGridImgTxtView.getImageItems(gridView);
                    localitemImageAdapter.notifyDataSetChanged();
                }
                catch (Exception localException)
                {
                }
            }
            else
            {
                CListGridImgTxtView.getGridView(gridView).setAdapter(new GridImageAdapter(gridView, CListGridImgTxtView.getActivity(gridView)));
            }
        }

        // Cleared here so GridScrollListener may start the next page load.
        CListGridImgTxtView.setLoading(gridView, false);
        CListGridImgTxtView.getActivity(gridView).showListInfo(CListGridImgTxtView.getData(gridView));
        // Dismissed last, after the grid and list info are updated.
        CListGridImgTxtView.getProgressDialog(gridView).dismiss();
    }
}
