/*
 * Click handler bound to a fixed index: any click selects that sub-tab on the activity, passing
 * true as the second argument.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.BaseActivity;

public final class IndexedClickListener implements View.OnClickListener{
	private BaseActivity activity;
	private int index;
	public IndexedClickListener(BaseActivity baseActivity, int idx){
		activity = baseActivity;
		index = idx;
	}
		
	@Override
	public final void onClick(View v){
		activity.selectSubTab(index, true);
	}
}
