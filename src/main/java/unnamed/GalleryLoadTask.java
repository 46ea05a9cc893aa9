/*
 * Loads one page of the gallery on a background thread: it marks the view as loading, fetches the
 * page for the view's request and current page, and dismisses the progress dialog. A failed status
 * posts GalleryResultPoster to the view's handler and success calls onLoadSuccess. An exception
 * clears the loading flag and posts the error dialog.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
	
	final CListGalleryView view;

	public GalleryLoadTask(CListGalleryView clistGalleryView) {
		view = clistGalleryView;
	}

	@Override
	public final void run() {
		CListGalleryView.setLoading(view, true);

	    try {
	    	CListGalleryView.setPageData(view, AppHelper.fetchList(CListGalleryView.getActivity(view), CListGalleryView.getRequest(view), "", CListGalleryView.getPage(view), 0, CListGalleryView.shouldCache(view)));
	    	CListGalleryView.setFirstLoad(view, false);
	        CListGalleryView.getProgressDialog(view).dismiss();
	        if (!CListGalleryView.getPageData(view).status.success) {
	            ActionListData result = CListGalleryView.getPageData(view).status;
	            String text = CListGalleryView.getPageData(view).status.message;
	            view.handler.post(new GalleryResultPoster(this, result, text));
	            return;
	        }
	        CListGalleryView.onLoadSuccess(view);
	    }
	    catch (Exception e)
	    {
	        CListGalleryView.getProgressDialog(view).dismiss();
	    	CListGalleryView.setLoading(view, false);
	        view.handler.post(new GalleryErrorDialogTask(this, e));
	    }
	}
}
