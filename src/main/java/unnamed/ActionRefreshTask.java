/*
 * Builds the ActionView's content from its loaded data and then finishes loading. When layoutType
 * is 0 it adds one view per attachment, then the input views, then a row of buttons with one per
 * action. Any other layoutType hands the whole job to buildContent. It then shows the data's
 * title, marks the view loaded and replays a pending activity result.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ActionView;

public final class ActionRefreshTask implements Runnable
{
	final ActionView actionView;

	public ActionRefreshTask(ActionView paramActionView)
	{
		this.actionView = paramActionView;
	}

	public final void run()
	{
		LinearLayout buttonRow;
		if ((ActionView.getData(this.actionView)).layoutType == 0)
		{
			// Each attachment is added with its index. A failure on one is swallowed so the rest
			// are still added.
			int size = (ActionView.getData(ActionRefreshTask.this.actionView)).attachments.size();
			for (int i = 0; i < size; ++i)
			{
				try
				{
					ActionView.addAttachmentView(ActionRefreshTask.this.actionView, ActionView.getContentLayout(ActionRefreshTask.this.actionView), (AttachmentItem)(ActionView.getData(ActionRefreshTask.this.actionView)).attachments.get(i), i);
				}
				catch (Exception e)
				{
				}
			}
			// Input views go after the attachments in the content layout's child order.
			ActionView.addInputViews(ActionRefreshTask.this.actionView);
			buttonRow = new LinearLayout(ActionView.getActivity(actionView));
			buttonRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			buttonRow.setOrientation(LinearLayout.HORIZONTAL);
			// Buttons gather at the top right of the row.
			buttonRow.setGravity(Gravity.TOP | Gravity.RIGHT);
			// With a null or empty action list, no row is added.
			if ((ActionView.getData(ActionRefreshTask.this.actionView)).actions != null && (ActionView.getData(actionView)).actions.size() > 0) {
				for (int i = 0; i < (ActionView.getData(ActionRefreshTask.this.actionView)).actions.size(); ++i) {
					Button button = new Button(ActionView.getActivity(actionView));
					button.setBackgroundResource(R.drawable.detail_button);
					button.setTextColor(actionView.getResources().getColor(R.color.btncolor));
					button.setText(((ActionItem)(ActionView.getData(actionView)).actions.get(i)).title);
					// Each listener captures its own action and the shared attachment list.
					button.setOnClickListener(new ActionItemClickListener(this, (ActionItem)(ActionView.getData(actionView)).actions.get(i), (ActionView.getData(actionView)).attachments));
					buttonRow.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					// The row is removed and re-added on each pass, so it is attached once and
					// stays the last child. On the first pass it is not a child yet, so removeView
					// does nothing. With 3 actions it is re-added three times and ends with three
					// buttons.
					ActionView.getContentLayout(actionView).removeView(buttonRow);
					ActionView.getContentLayout(actionView).addView(buttonRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}
			
		}
		else
		{
			// Every layoutType other than 0 takes this path, with no separate button row.
			ActionView.buildContent(ActionRefreshTask.this.actionView, ActionView.getContentLayout(ActionRefreshTask.this.actionView), ActionView.getData(ActionRefreshTask.this.actionView));
		}
		// Shows the data's title, with null passed for the list.
		ActionView.getActivity(ActionRefreshTask.this.actionView).showTitleAndList((ActionView.getData(ActionRefreshTask.this.actionView)).title, null);
		ActionView.setLoaded(actionView, Boolean.valueOf(true));
		// A stored activity result is handled only after the content exists. The flag is then
		// cleared so the result is replayed once.
		if (ActionView.isResultPending(actionView))
		{
			ActionRefreshTask.this.actionView.handleActivityResult(ActionView.getRequestCode(actionView), ActionView.getResultCode(actionView), ActionView.getResultData(actionView));
			ActionView.setResultPending(ActionRefreshTask.this.actionView, Boolean.valueOf(false));
		}
	}
}
