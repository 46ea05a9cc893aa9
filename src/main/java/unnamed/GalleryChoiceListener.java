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

	public GalleryChoiceListener(CListGalleryView clistGalleryView, ActionListData paramListActionResult, Context paramContext, CharSequence[] paramArrayOfCharSequence) {
		view = clistGalleryView;
		data = paramListActionResult;
		context = paramContext;
		labels = paramArrayOfCharSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		if (paramInt < this.data.actions.size()) {
			ActionDispatcher.dispatch(this.context, (ActionItem) this.data.actions.get(paramInt), null);
		}else if ((paramInt == this.data.actions.size()) && (!this.data.noRetry)) {
			new Thread(CListGalleryView.getLoadTask(view)).start();
		}else {
			CharSequence[] arrayOfCharSequence = this.labels;
		}
	}
}
