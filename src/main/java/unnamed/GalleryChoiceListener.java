package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListGalleryView;

/**
 * Indexes below the action count run that action. The index right after the actions starts a load,
 * but only when noRetry is false.
 */
public final class GalleryChoiceListener implements DialogInterface.OnClickListener {
	
	private CListGalleryView view;
	private ActionListData data;
	private Context context;
	private CharSequence[] labels;

	public GalleryChoiceListener(CListGalleryView clistGalleryView, ActionListData result, Context context, CharSequence[] choices) {
		view = clistGalleryView;
		data = result;
		this.context = context;
		labels = choices;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.data.actions.size()) {
			ActionDispatcher.dispatch(this.context, (ActionItem) this.data.actions.get(which), null);
		}else if ((which == this.data.actions.size()) && (!this.data.noRetry)) {
			new Thread(CListGalleryView.getLoadTask(view)).start();
		}else {
			CharSequence[] arrayOfCharSequence = this.labels;
		}
	}
}
