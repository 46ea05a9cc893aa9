/*
 * Opens FileListActivity with the "isExtends" extra set to true. The picked file comes back to the
 * view's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.FileListActivity;
import com.dordaria.client1998107.view.ActionView;

public final class FilePickClickListener implements View.OnClickListener {
    private ActionView view;

    public FilePickClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(v.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(this.view).startActivityForResult(intent, 3);
    }
}
