package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.WeiboDetailPageView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private LoadErrorDialog2 owner;

    ErrorDialogCancelListener(LoadErrorDialog2 owner) {
        this.owner = owner;
    }

    /**
     * Close finishes the whole host activity, not just the dialog.
     */
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}
