/*
 * Extends SimpleAdapter so rows can show Bitmap values, which its default binding does not set as
 * a bitmap. The adapter registers itself as its own ViewBinder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;

/** SimpleAdapter that also binds Bitmap values into ImageViews. */
public class ListAdapterView extends SimpleAdapter implements SimpleAdapter.ViewBinder {
	public ListAdapterView(Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		// Without this registration setViewValue would never be called.
		setViewBinder(this);
	}

	/**
	 * Returning false hands every other view and value pair back to SimpleAdapter's default
	 * binding. Only a Bitmap going into an ImageView is handled here.
	 */
	public boolean setViewValue(View view, Object data, String text) {
		if (view instanceof ImageView && data instanceof Bitmap) {
			((ImageView) view).setImageBitmap((Bitmap) data);
			return true;
		}
		return false;
	}
}
