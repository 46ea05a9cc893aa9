/*
 * Inflates the action_model_1 layout into itself and exposes its image, send button, text input
 * and character-count label as public fields for the owning code to wire up.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ActionView;

public final class ActionModelView extends LinearLayout
{
	public ImageView image;
	public Button sendButton;
	public EditText textInput;
	public TextView textCount;

	public ActionModelView(ActionView paramActionView, Context paramContext)
	{
		super(paramContext);
		inflate(paramContext, R.layout.action_model_1, this);
		image = ((ImageView)findViewById(R.id.action_model_img));
		sendButton = ((Button)findViewById(R.id.action_model_send));
		textInput = ((EditText)findViewById(R.id.action_model_text));
		// textCount is the label MaxLengthTextWatcher rewrites with the current length, turning it
		// red past 140 characters.
		this.textCount = ((TextView)findViewById(R.id.action_model_textnum));
	}
}
