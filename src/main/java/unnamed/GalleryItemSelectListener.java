/*
 * Reacts to gallery selection. The main view accepts touches only while the first item is
 * selected, and selecting the last item loaded so far starts loading the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
	
	private CListGalleryView view;
	private GalleryPageData page;
	
	public GalleryItemSelectListener(CListGalleryView clistGalleryView, GalleryPageData pageData) {
		view = clistGalleryView;
		page = pageData;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View itemView,  int position, long id) {
		if (position == 0) {
			CListGalleryView.getActivity(view).mainView.setTouchable(true);
		}
		else {
			CListGalleryView.getActivity(view).mainView.setTouchable(false);
		}
		// load the next page once the last item of the current pages is selected
		if (((page.items.size() * CListGalleryView.getPage(view) - 1 != position) || (CListGalleryView.getPage(view) >= CListGalleryView.getTotalPages(view))) || (CListGalleryView.isLoading(view))) {
			return;
		}
		// With 10 items per page on page 2, selecting position 19 gets here if page 2 is below the
		// total page count and no load is running. Refresh is cleared so the update appends to the
		// grid instead of clearing it.
		CListGalleryView.setRefresh(view, false);
		CListGalleryView.prepareLoad(view);
		new Thread(CListGalleryView.getLoadTask(view)).start();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
