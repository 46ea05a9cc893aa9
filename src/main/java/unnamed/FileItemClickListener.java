/*
 * Click handler for one row of the file browser, bound to its row position. Row 0 moves up to the
 * parent directory. Other rows open a directory, or for a plain file ask for confirmation, with
 * FilePickConfirmListener receiving the chosen path and FilePickCancelListener the refusal. Paths
 * come from the activity's file list, so the position must match the list showPath last built.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dordaria.client1998107.FileListActivity;
import com.dordaria.client1998107.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    private int position;

    FileItemClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // Positions at or beyond the current list size are ignored, which covers a click arriving
        // after the list shrank.
        if (FileListActivity.getFileList(adapter.activity).size() > this.position) {
            File file;
            if (this.position == 0) {
                // the first entry leads to the parent directory
                File directory = new File((String) FileListActivity.getFileList(adapter.activity).get(position));
                // The root "/" has no parent, so row 0 there does nothing.
                if (directory.getParent() != null) {
                    FileListActivity.showPath(adapter.activity, directory.getParent(), directory.getParentFile().listFiles());
                }
            } else {
                file = new File((String) FileListActivity.getFileList(adapter.activity).get(position));
                if (file.isDirectory()) {
                    // listFiles() returns null for a directory that cannot be read; showPath
                    // receives that value as is.
                    FileListActivity.showPath(adapter.activity, file.getAbsolutePath(), file.listFiles());
                } else {
                    String path = (String) FileListActivity.getFileList(adapter.activity).get(position);
                    new AlertDialog.Builder(view.getContext()).setIcon(R.drawable.icon32x32).setTitle(R.string
                            .prompt).setMessage(R.string.warnstring4).setPositiveButton(R.string
                            .ensure, new FilePickConfirmListener(this, path)).setNegativeButton
                            (R.string.cancel, new FilePickCancelListener(this)).show();
                }
            }
        }
    }
}
