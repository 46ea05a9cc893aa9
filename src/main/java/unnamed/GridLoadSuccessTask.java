package unnamed;

import com.dordaria.client1998107.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs on the handler thread to show the failure result returned by the server.
 */
final class GridLoadSuccessTask implements Runnable {

	private GridLoadTask2 gridLoadTask2;
	private ActionListData result;
	private String text;
	
	GridLoadSuccessTask(GridLoadTask2 task, ActionListData result, String text) {
		this.gridLoadTask2 = task;
		this.result = result;
		this.text = text;
	}
	
	@Override
	public final void run() {
		// The dialog receives the whole result, so any actions and the retry choice come from it.
		this.gridLoadTask2.gridView
				.showResultDialog(CListGridView
						.getActivity(this.gridLoadTask2.gridView), this.result);
		
		ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("text", this.text);
		list.add(map);
	}
	
}
