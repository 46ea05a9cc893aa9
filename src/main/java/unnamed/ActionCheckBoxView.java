/*
 * Wraps the action_checkbox layout in a LinearLayout and hands its check box to the owning code
 * through a public field.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ActionView;

public final class ActionCheckBoxView extends LinearLayout
{
	public CheckBox checkBox;

	public ActionCheckBoxView(ActionView paramActionView, Context paramContext)
	{
		super(paramContext);
		// Inflating with this as the root attaches the layout's children under this view, which
		// lets the next line's findViewById reach the check box.
		inflate(paramContext, R.layout.action_checkbox, this);
		checkBox = ((CheckBox)findViewById(R.id.action_checkbox));
	}
}
