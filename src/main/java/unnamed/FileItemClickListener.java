package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dordaria.client1998107.FileListActivity;
import com.dordaria.client1998107.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    private int position;

    FileItemClickListener(FileListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public final void onClick(View view) {
        int currentPosition = this.position;
        if (FileListActivity.getFileList(adapter.activity).size() > this.position) {
            int i;
            File file;
            if (this.position == 0) {
                // the first entry leads to the parent directory
                i = currentPosition;
                File file2 = new File((String) FileListActivity.getFileList(adapter.activity).get(i));
                if (file2.getParent() != null) {
                    FileListActivity.showPath(adapter.activity, file2.getParent(), file2.getParentFile().listFiles());
                }
            } else {
                i = currentPosition;
                file = new File((String) FileListActivity.getFileList(adapter.activity).get(i));
                if (file.isDirectory()) {
                    FileListActivity.showPath(adapter.activity, file.getAbsolutePath(), file.listFiles());
                } else {
                    String str = (String) FileListActivity.getFileList(adapter.activity).get(i);
                    new AlertDialog.Builder(view.getContext()).setIcon(R.drawable.icon32x32).setTitle(R.string
                            .prompt).setMessage(R.string.warnstring4).setPositiveButton(R.string
                            .ensure, new FilePickConfirmListener(this, str)).setNegativeButton
                            (R.string.cancel, new FilePickCancelListener(this)).show();
                }
            }
        }
    }
}
