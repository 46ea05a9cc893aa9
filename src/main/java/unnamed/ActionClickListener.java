package unnamed;

import android.view.View;

import com.dordaria.client1998107.BaseActivity;

/**
 * Toggles the activity's menu bar on any click of this view.
 */
public final class ActionClickListener implements View.OnClickListener{
	private BaseActivity activity;
	public ActionClickListener(BaseActivity baseActivity){
		activity = baseActivity;
	}
		
	@Override
	public final void onClick(View v){
		activity.menuBar.toggle();
	}
}
