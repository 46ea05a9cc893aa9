/*
 * GridLoadTask2 posts this to the UI handler with the failed server result. It hands that result
 * to the grid view's result dialog, using the view's activity.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs on the handler thread to show the failure result returned by the server.
 */
final class GridResultPoster implements Runnable {

	/**
	 * The load task that posted this; it gives access to that task's gridView.
	 */
	private GridLoadTask2 task;
	private ActionListData result;
	private String text;
	
	GridResultPoster(GridLoadTask2 task, ActionListData result, String text) {
		this.task = task;
		this.result = result;
		this.text = text;
	}
	
	@Override
	public final void run() {
		// The dialog receives the whole result, so any actions and the retry choice come from it.
		this.task.gridView
				.showResultDialog(CListGridView
						.getActivity(this.task.gridView), this.result);
		
		ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("text", this.text);
		list.add(map);
	}
	
}
