/*
 * Runnable that GridLoadTask posts to the view's handler when a load reports failure. On the
 * handler's thread it passes the view's activity and the failed status to the view's showActions.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridUpdateTask implements Runnable {

	private GridLoadTask parent;
	private ActionListData result;
	private String message;

	GridUpdateTask(GridLoadTask parent, ActionListData result, String message) {
		this.parent = parent;
		this.result = result;
		this.message = message;
	}

	public final void run() {
		parent.gridView.showActions(CListGridImgTxtView.getActivity(this.parent.gridView), result);
		ArrayList data = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.message);
		data.add(map);
		
	}
}
