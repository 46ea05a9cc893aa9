/*
 * Clears the chosen file: it drops the stored file URI and swaps the UI back from the chosen-file
 * view to the choose-file prompt.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.ActionView;

public final class ClearUriClickListener implements View.OnClickListener {
    private ActionView view;

    public ClearUriClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionView.setFileUri(this.view, null);
        ActionView.getChooseFileView(this.view).setVisibility(View.VISIBLE);
        ActionView.getChosenFileView(this.view).setVisibility(View.GONE);
    }
}
