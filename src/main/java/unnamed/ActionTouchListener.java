/*
 * Resets the activity's menu bar on every touch of the view, then returns false so the touch is
 * not consumed and still reaches the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.BaseActivity;

public final class ActionTouchListener implements View.OnTouchListener{
	private BaseActivity activity;
	public ActionTouchListener(BaseActivity baseActivity){
		activity = baseActivity;
	}
		
	@Override
	public final boolean onTouch(View v, MotionEvent event){
		activity.menuBar.reset();
		return false;
	}
}
