/*
 * Saves an image, identified by imageId, into the app's external Downloads directory. The
 * constructor runs on the calling thread: it checks that storage is mounted, builds savePath and
 * shows a toast. doInBackground then downloads on a worker thread. onPostExecute reports on the UI
 * thread. The succeeded field carries the outcome between the two phases.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.dordaria.client1998107.R;

import java.io.File;

public final class ImageDownloadTask extends AsyncTask {
	private Context context;
	private String imageId;
	private String savePath;
	private String result;
	private boolean succeeded = false;
	
	public ImageDownloadTask( Context newcontext, String newimageId ) {
		context = newcontext;
		imageId = newimageId;
		if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) ) {
			( context.getExternalFilesDir( Environment.DIRECTORY_DOWNLOADS ) ).mkdirs();
			// The path is the Downloads directory plus "/" plus the name DisplayUtil.toFileName
			// derives from imageId.
			savePath = context.getExternalFilesDir( Environment.DIRECTORY_DOWNLOADS ) + "/" + DisplayUtil.toFileName( imageId );
			Toast.makeText( context, context.getString( R.string.ready2save ), Toast.LENGTH_LONG ).show();
		} else
			Toast.makeText( context, context.getString( R.string.errorstring8 ), Toast.LENGTH_LONG ).show();
	}
	
	@Override
	protected final Object doInBackground( Object... params ) {
		try {
			// The query carries imageId and the ApiParams.buildParams suffix. The value download
			// returns is kept in the field result and shown after the success message.
			result = HttpClient.download( context, "http://img.example/utility/ImageShow.ashx?ShowOrg=1&U=" + imageId + ApiParams.buildParams( context ), savePath );
			succeeded = true;
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return succeeded;
	}
	
	@Override
	protected final void onPostExecute( final Object result ) {
		// Tests the field, not the parameter; both reflect the same outcome.
		if ( succeeded )
			Toast.makeText( context, context.getString( R.string.messagestring3 ) + "：" + this.result, Toast.LENGTH_LONG ).show();
		super.onPostExecute( result );
	}
}
