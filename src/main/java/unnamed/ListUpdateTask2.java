/*
 * Merges a loaded page into the list view. A refresh clears both lists; otherwise the trailing
 * see-more marker is stripped. The page's items, or else its comments, are then appended, and a
 * new see-more marker is added while pages remain. The list's adapter is replaced on page 1 or
 * notified on later pages.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

import java.util.Iterator;

public final class ListUpdateTask2 implements Runnable {
	
	private CListView view;

	public ListUpdateTask2(CListView paramCListView) {
		view = paramCListView;
	}

	@Override
	public final void run() {
		if (CListView.isRefreshing(view)) {
            CListView.getItems(view).clear();
			CListView.getEntries(view).clear();
		}else {
		      // Stripping the old marker first keeps the marker in last place once the new rows
		      // are appended.
		      if ((CListView.getItems(view).size() > 0) && ((CListView.getItems(view).get(CListView.getItems(view).size() - 1) instanceof ListMoreMarker))) {
		    	  CListView.getItems(view).remove(CListView.getItems(view).size() - 1);
		          if (CListView.getPageCount(view) == 1) {
		        	  ListAdapter adapter = (ListAdapter)CListView.getListView(view).getAdapter();
		              adapter.items = CListView.getItems(view);
		              adapter.notifyDataSetChanged();
		          }
		      }
		      if ((CListView.getEntries(view).size() > 0) && ((CListView.getEntries(view).get(CListView.getEntries(view).size() - 1) instanceof ListMoreEntryMarker))) {
		        CListView.getEntries(view).remove(CListView.getEntries(view).size() - 1);
		        if (CListView.getPageCount(view) == 1) {
		          RowAdapter adapter = (RowAdapter)CListView.getListView(view).getAdapter();
		          adapter.items = CListView.getEntries(view);
		          adapter.notifyDataSetChanged();
		        }
		      }
		}

		// This runs after the clearing, so a refresh always takes the showActions path.
		if ((CListView.getItems(view).size() > 0) || (CListView.getEntries(view).size() > 0)) {
			CListView.updateActions(view, CListView.getPageData(view).actions);
		}else {
			view.showActions(CListView.getPageData(view).actions);
		}
		
		Iterator itemIterator;
		GalleryItem item;
		Iterator entryIterator;
		GalleryEntry entry;
		if (CListView.getPageData(view).items.size() > 0) {
		    itemIterator = CListView.getPageData(view).items.iterator();
		    while (itemIterator.hasNext()) {
		      item = (GalleryItem)itemIterator.next();
		      CListView.getItems(view).add(item);
		    }

		    // The marker is added only while pages remain: with a total of 3, pages 1 and 2 get
		    // one and page 3 does not.
		    if (CListView.getPageData(view).pageInfo.total > CListView.getCurrentPage(view)) {
		        CListView.getItems(view).add(new ListMoreMarker(CListView.getActivity(view).getString(R.string.seemore)));
		    }

		    // On later pages, if the current adapter is not a ListAdapter, the cast fails, the
		    // exception is caught and the list is left as it was.
		    if (CListView.getCurrentPage(view) > 1) {
		      try {
		        ListAdapter adapter = (ListAdapter)CListView.getListView(view).getAdapter();
		        adapter.items = CListView.getItems(view);
		        adapter.notifyDataSetChanged();
		      }
		      catch (Exception localException1)
		      {
		      }
		    }	else {
		    	ListAdapter p = new ListAdapter( view, CListView.getActivity(view));
			    CListView.getListView(view).setAdapter(p);
		    }

		}else if (CListView.getPageData(view).comments.size() > 0) {
		    for (entryIterator = CListView.getPageData(view).comments.iterator(); entryIterator.hasNext(); ) {
		          entry = (GalleryEntry)entryIterator.next();
		          CListView.getEntries(view).add(entry);
		    }

		    if (CListView.getPageData(view).pageInfo.total > CListView.getCurrentPage(view)) {
		        CListView.getEntries(view).add(new ListMoreEntryMarker(CListView.getActivity(view).getString(R.string.seemore)));
		    }

		    if (CListView.getCurrentPage(view) > 1) {
			      try {
			        RowAdapter adapter = (RowAdapter)CListView.getListView(view).getAdapter();
			        adapter.items = CListView.getEntries(view);
			        adapter.notifyDataSetChanged();
			      }
			      catch (Exception localException3)
			      {
			      }
		    }	else {
		        // Comments go through RowAdapter, fed from the entries list.
		        CListView.getListView(view).setAdapter(new RowAdapter(view, CListView.getActivity(view)));
		    }
		}
		// Loading is cleared before the page info is shown, so ListScrollListener may start the
		// next page as soon as this merge ends.
		CListView.setLoading(view, false);
		CListView.getActivity(view).showListInfo(CListView.getPageData(view));
	}
}
