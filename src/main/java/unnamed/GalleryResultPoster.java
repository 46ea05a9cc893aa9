/*
 * GalleryLoadTask posts this runnable to the view's handler when a fetched page reports failure;
 * it applies the failed status to the gallery view together with its activity.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryResultPoster implements Runnable {

	private GalleryLoadTask task;
	private ActionListData result;
	private String text;

	GalleryResultPoster(GalleryLoadTask loadtask, ActionListData result, String text) {
		this.task = loadtask;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		  ArrayList newEntries = new ArrayList();
		  this.task.view.applyResult(CListGalleryView.getActivity(this.task.view), this.result);
		  HashMap map = new HashMap();
		  map.put("text", this.text);
		  newEntries.add(map);
	}
}
