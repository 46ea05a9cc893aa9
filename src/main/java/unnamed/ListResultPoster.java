/*
 * Sets a full list view's status from the given result, then replaces the list's contents with one
 * row showing the given text.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListResultPoster implements Runnable {
	private FullListLoadTask loader;

	private ActionListData result;

	private String text;

	ListResultPoster(FullListLoadTask loader, ActionListData action, String errmsg) {
		this.loader = loader;
		this.result = action;
		this.text = errmsg;
	}

	@Override
	public final void run() {
		loader.view.setStatus(result);
		// The adapter binds the map's "text" key to the loadingtext view of the listresultitem
		// layout, so the list shows exactly one row.
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
		ListAdapterView adapter = new ListAdapterView(
				CListFullView.getActivity(loader.view), list,
				R.layout.listresultitem, new String[] { "text" },
				new int[] { R.id.loadingtext });
		CListFullView.getListView(loader.view)
				.setAdapter(adapter);
	}
}
