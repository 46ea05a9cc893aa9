package unnamed;

import android.view.View;

import com.dordaria.client1998107.BaseActivity;

/**
 * Hides the activity's tip layout when run.
 */
public final class HideViewRunnable implements Runnable{
	private BaseActivity activity;
	public HideViewRunnable(BaseActivity baseActivity){
		activity = baseActivity;
	}

	@Override
	public final void run(){
		activity.tipLayout.setVisibility(View.GONE);
	}
}
