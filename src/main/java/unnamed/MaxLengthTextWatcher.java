package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ActionView;

/**
 * Caps the text input at 140 characters and keeps the count label in step.
 */
public final class MaxLengthTextWatcher implements TextWatcher
{
	private ActionView actionView;
	private ActionModelView model;

	public MaxLengthTextWatcher(ActionView paramActionView, ActionModelView paramActionModelView)
	{
		this.actionView = paramActionView;
		this.model = paramActionModelView;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// The delete below fires this callback again, so the count is then redrawn with the trimmed
		// length.
		model.textCount.setText(model.textInput.getText().length() + actionView.getResources().getString(R.string.sendnum));
		if (model.textInput.getText().length() > 140)
		{
			// The excess is cut from the end of the new input, which ends at start + count.
			model.textInput.getText().delete(start + count - (model.textInput.getText().length() - 140), start + count);
			// Red marks that the limit was hit.
			model.textCount.setTextColor(Color.RED);
			return;
		}

		model.textCount.setTextColor(actionView.getResources().getColor(R.color.listsummarycolor));
	}

	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}

	public final void afterTextChanged(Editable paramEditable)
	{
		if (model.textInput.getText().length() > 140)
			model.textInput.getText().subSequence(0, 140);
	}
}
