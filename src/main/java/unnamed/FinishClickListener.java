package unnamed;

import android.view.View;

import com.dordaria.client1998107.BaseActivity;

/**
 * Finishes the activity, whichever view was clicked.
 */
public final class FinishClickListener implements View.OnClickListener{
	private BaseActivity activity;
	public FinishClickListener(BaseActivity baseActivity){
		activity = baseActivity;
	}
		
	@Override
	public final void onClick(View v){
		activity.finish();
	}
}
