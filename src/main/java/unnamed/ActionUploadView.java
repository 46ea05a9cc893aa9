/*
 * Inflates the action_uploadimg layout into itself and exposes the upload area, select area,
 * preview image and delete button as public fields for the owning code.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ActionView;

public final class ActionUploadView extends LinearLayout
{
	public RelativeLayout uploadLayout;
	public RelativeLayout selectLayout;
	public ImageView showImage;
	public Button deleteButton;

	public ActionUploadView(ActionView paramActionView, Context paramContext)
	{
		super(paramContext);
		// With this as the root, the layout's views become children of this view, and the lookups
		// below find them.
		inflate(paramContext, R.layout.action_uploadimg, this);
		uploadLayout = ((RelativeLayout)findViewById(R.id.uploadimglayout));
		selectLayout = ((RelativeLayout)findViewById(R.id.selectimglayout));
		showImage = ((ImageView)findViewById(R.id.showimg));
		deleteButton = ((Button)findViewById(R.id.delete));
	}
}
