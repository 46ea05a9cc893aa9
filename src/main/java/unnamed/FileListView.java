/*
 * Root view of the file browser. It inflates the catalog layout, hands its ListView to the
 * activity, calls showTitleAndList with no title, and starts the listing at the filesystem root
 * "/".
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.FileListActivity;
import com.dordaria.client1998107.R;

import java.io.File;

public final class FileListView extends RelativeLayout {
    public FileListView(FileListActivity activity, Context context) {

        super(context);
        inflate(context, R.layout.catalog, this);
        activity.listView = (ListView) findViewById(R.id.catalist);
        activity.showTitleAndList(null, null);
        FileListActivity.showPath(activity, "/", new File("/").listFiles());
    }
}
