/*
 * Handles a tap that asks the camera app for a photo. Before launching, it ensures a camera.jpg
 * file exists under the package's external files directory. Capture is attempted only while
 * external storage reports "mounted"; otherwise the user sees a warning naming the storage state.
 * The activity's result handler receives the photo under request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
    private ActionView view;

    public CameraCaptureClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String state = Environment.getExternalStorageState();
        if (state.equals("mounted")) {
            // Path is <external root>/Android/data/<package>/files/camera.jpg, rebuilt on every
            // tap.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/" + "camera.jpg";
            File file = new File(path);
            try {
                // An existing file is reused and left to be overwritten by the capture. Creation
                // failures are only logged, and only when the debugLog resource equals "1".
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            } catch (IOException e) {
                if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
                    Log.e("AppDebug", "Could not create file.", e);
                }
            }
            AppHelper.logDebug("AppDebug", path);
            Uri fromFile = Uri.fromFile(file);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra tells the camera app to write the full image to this file URI
            // instead of returning a thumbnail.
            intent.putExtra("output", fromFile);
            ActionView.getActivity(this.view).startActivityForResult(intent, 1);
        } else {
            new AlertDialog.Builder(ActionView.getActivity(this.view)).setMessage(ActionView.getActivity(this.view).getString(R.string.warnstring2) + state).setCancelable(true).create().show();
        }
    }
}
