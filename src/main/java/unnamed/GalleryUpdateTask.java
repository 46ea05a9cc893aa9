/*
 * Merges a loaded page into the gallery view. A refresh clears the view's item and entry lists;
 * otherwise a trailing more-marker is stripped from each. The page's actions are then shown or
 * updated. Its items, or else its comments, are appended and pushed to the grid through a new
 * adapter on page 1 or through the existing adapter on later pages. The task ends by showing the
 * page info and clearing the loading flag.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.dordaria.client1998107.view.CListGalleryView;

import java.util.ArrayList;
import java.util.Iterator;

public final class GalleryUpdateTask implements Runnable {

	private CListGalleryView view;
	
	public GalleryUpdateTask(CListGalleryView galleryView) {
		this.view = galleryView;
	}

	@Override
	public final void run() {
		  if (CListGalleryView.isRefresh(this.view)) {
		        CListGalleryView.getItems(this.view).clear();
		        CListGalleryView.getEntries(this.view).clear();
		  }else {
		      // Only a more-marker in last place is removed; when there is a single page in total,
		      // the adapter is repointed and notified at once so the marker leaves the grid.
		      if ((CListGalleryView.getItems(this.view).size() > 0) && ((CListGalleryView.getItems(this.view).get(CListGalleryView.getItems(this.view).size() - 1) instanceof GalleryMoreMarker))) {
		          CListGalleryView.getItems(this.view).remove(CListGalleryView.getItems(this.view).size() - 1);
		          if (CListGalleryView.getTotalPages(this.view) == 1) {
		        	  GalleryItemAdapter adapter = ((GalleryItemAdapter)CListGalleryView.getGridView(this.view).getAdapter());  
		        	  adapter.items = CListGalleryView.getItems(this.view);
		              adapter.notifyDataSetChanged();
		          }
		      }
		      if ((CListGalleryView.getEntries(this.view).size() > 0) && ((CListGalleryView.getEntries(this.view).get(CListGalleryView.getEntries(this.view).size() - 1) instanceof GalleryMoreEntryMarker))) {
		    	  CListGalleryView.getEntries(this.view).remove(CListGalleryView.getEntries(this.view).size() - 1);
		    	  if (CListGalleryView.getTotalPages(this.view) == 1) {
		    		
	    			CListGalleryAdapter adapter = (CListGalleryAdapter)CListGalleryView.getGridView(this.view).getAdapter();
		            adapter.items = CListGalleryView.getEntries(this.view);
		            adapter.notifyDataSetChanged();
		        }
		    }
	  	}
		
		// This test runs after the clearing or stripping above, so on a refresh both lists are
		// empty and showActions is used.
		if ((CListGalleryView.getItems(this.view).size() > 0) || (CListGalleryView.getEntries(this.view).size() > 0)) {
		    CListGalleryView.updateActions(this.view, CListGalleryView.getPageData(this.view).actions);
		}else {
		    this.view.showActions(CListGalleryView.getPageData(this.view).actions);
		}
			
		  if (CListGalleryView.getPageData(this.view).items.size() > 0) {
		      Iterator itemIterator = CListGalleryView.getPageData(this.view).items.iterator();
		      while (itemIterator.hasNext()) {
		          GalleryItem item = (GalleryItem)itemIterator.next();
		          CListGalleryView.getItems(this.view).add(item);
		      }

		      int total = CListGalleryView.getPageData(this.view).pageInfo.total;
		      CListGalleryView.getPage(this.view);

		      // Page 1 builds a new adapter, which reads getItems itself, while later pages keep
		      // the grid's adapter. If that adapter is not a GalleryItemAdapter, the cast throws
		      // and is caught, and the grid is not updated.
		      if (CListGalleryView.getPage(this.view) > 1)
		          try {
		        	  GalleryItemAdapter adapter = (GalleryItemAdapter)CListGalleryView.getGridView(this.view).getAdapter();
		        	  adapter.items = CListGalleryView.getItems(this.view);
		              adapter.notifyDataSetChanged();
		          }
		          catch (Exception e)
		          {
		          }
		      else {
		          CListGalleryView.getGridView(this.view).setAdapter(new GalleryItemAdapter(this.view, CListGalleryView.getActivity(this.view)));
		      }
		  }else if (CListGalleryView.getPageData(this.view).comments.size() > 0) {
			  ArrayList arrayList = CListGalleryView.getPageData(this.view).comments;
			  Iterator iterator = arrayList.iterator();

		      while (iterator.hasNext()) {
		    	  GalleryEntry entry = (GalleryEntry)(iterator.next());
		    	  CListGalleryView.getEntries(this.view).add(entry);
		      }

		      int total = CListGalleryView.getPageData(this.view).pageInfo.total;
		      CListGalleryView.getPage(this.view);

		      if (CListGalleryView.getPage(this.view) > 1)
		      {
		          try {
		        	  CListGalleryAdapter adapter = (CListGalleryAdapter)CListGalleryView.getGridView(this.view).getAdapter();
		        	  adapter.items = CListGalleryView.getEntries(this.view);
		              adapter.notifyDataSetChanged();
		          }
		          catch (Exception e)
		          {
		          }
		      }
		      else {
		          // Comments use CListGalleryAdapter instead, fed from the entries list, with the
		          // same page 1 rule.
		          CListGalleryView.getGridView(this.view).setAdapter(new CListGalleryAdapter(this.view, CListGalleryView.getActivity(this.view)));
		      }
		  }else if (CListGalleryView.getGridView(this.view).getAdapter() != null) {
		      // An empty page: the adapter holds the list a refresh has just emptied.
		      ((BaseAdapter)CListGalleryView.getGridView(this.view).getAdapter()).notifyDataSetChanged();
		  }
		  CListGalleryView.getActivity(this.view).showListInfo(CListGalleryView.getPageData(this.view));
	
		  // The loading flag is cleared last, so GalleryItemSelectListener cannot start another
		  // load until this page is merged.
		  CListGalleryView.setLoading(this.view, false);
	}
}
