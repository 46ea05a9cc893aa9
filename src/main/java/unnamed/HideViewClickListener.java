package unnamed;

import android.view.View;

import com.dordaria.client1998107.BaseActivity;

/**
 * Hides the activity's tip layout, whichever view was clicked.
 */
public final class HideViewClickListener implements View.OnClickListener{
	private BaseActivity activity;
	public HideViewClickListener(BaseActivity baseActivity){
		activity = baseActivity;
	}
		
	@Override
	public final void onClick(View v){
		activity.tipLayout.setVisibility(View.GONE);
	}
}
