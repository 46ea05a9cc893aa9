/*
 * Fetches the splash icon in the background and shows it. The icon comes from a private file cache
 * keyed on the URL, or it is downloaded, scaled and cached. On the UI thread, a loaded bitmap is
 * displayed, made clickable via FirstItemClickListener and the splash is flagged as loaded. The
 * activity's load latch is counted down in every case.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dordaria.client1998107.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    private Context context;

    private ImageView imageView;

    /**
     * Package-visible, read by FirstItemClickListener to pick the first item.
     */
    ArrayList items;

    final main main;

    public IconLoadTask(main mainActivity, Context context, ImageView imageView, ArrayList items) {
        super();
        this.main = mainActivity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Only the first string parameter is used as the icon URL.
        return decodeIcon((String[])params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap)result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            this.imageView.setOnClickListener(new FirstItemClickListener(this));
            main.setSplashLoaded(this.main, true);
        }
        // Runs even when bitmap is null, so code waiting on the latch is never left blocked by a
        // failed download.
        main.getLoadLatch(this.main).countDown();
    }

    private Bitmap decodeIcon(String... urls)
    {
        Bitmap bitmap;
        try
        {
            String url = urls[0];
            // The cache name embeds a key derived from the URL, so a different URL gets its own
            // file.
            String fileName = "ZHUI_ICONCACHE_" + DisplayUtil.toFileKey(url) + ".png";
            if (this.main.getFileStreamPath(fileName).exists())
                bitmap = BitmapFactory.decodeFile(this.main.getFileStreamPath(fileName).getAbsolutePath());
            else {
                Bitmap downloaded = HttpClient.downloadBitmap(this.context, url);
                int height = downloaded.getHeight();
                int width = downloaded.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                int scaledWidth = this.main.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, height * scaledWidth / width, true);
                // The unscaled download is recycled right away, since only the scaled copy is kept
                // and cached.
                downloaded.recycle();
                FileOutputStream stream = this.main.openFileOutput(fileName, Context.MODE_PRIVATE);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                } finally {
                    stream.close();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure, such as a download error, a zero width or a write error, yields null so
            // onPostExecute skips the display.
            bitmap = null;
        }
        return bitmap;
    }
}
