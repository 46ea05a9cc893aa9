/*
 * Lets the user drag a view vertically together with the inner web view's bottom view, and treats
 * a tap without a drag as back navigation. Down records the raw Y and clears the dragged flag.
 * Move shifts both views by the change in raw Y once that change passes 5 pixels, clamped between
 * 0 and the view's max bottom. Up goes back in the web history, or finishes the activity when
 * there is no history. Returning false leaves the event to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.InnerWebView;

public final class InnerWebTouchListener implements View.OnTouchListener
{
	private InnerWebView view;

	public InnerWebTouchListener(InnerWebView view)
	{
		this.view=view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				InnerWebView.setLastTouchY(view, (int)event.getRawY());
				InnerWebView.setTouching(view, true);
				InnerWebView.setDragged(view, false);
				break;
			case MotionEvent.ACTION_MOVE:
				// deltaY is the drag since the last recorded position, which is reset after every
				// applied move.
				int deltaY=(int)event.getRawY()-InnerWebView.getLastTouchY(view);
				int left=v.getLeft();
				int bottomViewLeft=InnerWebView.getBottomView(view).getLeft();
				int top=v.getTop()+deltaY;
				int right=v.getRight();
				int bottomViewRight=InnerWebView.getBottomView(view).getRight();
				int bottom=v.getBottom()+deltaY;
				if(InnerWebView.isTouching(view))
				{
					// Moves of 5 pixels or less are ignored and lastTouchY is kept, so small moves
					// add up until they pass the threshold; for example, three moves of 2 px give
					// a delta of 6 on the third.
					if(Math.abs(top-v.getTop())>5 || Math.abs(bottom-v.getBottom())>5)
					{
						// Move both views by the drag distance, kept within the screen height
						if(top<0)
						{
							top=0;
							bottom=v.getHeight()+top;
						}
						if(bottom>InnerWebView.getMaxBottom(view))
						{
							bottom=InnerWebView.getMaxBottom(view);
							top=bottom-v.getHeight();
						}
						v.layout(left, top, right, bottom);
						InnerWebView.getBottomView(view).layout(bottomViewLeft, top, bottomViewRight, bottom);
						InnerWebView.setLastTouchY(view, (int)event.getRawY());
						InnerWebView.setDragged(view, true);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// A drag skips history navigation but still ends the touch.
				if(!InnerWebView.isDragged(view))
				{
					if(InnerWebView.getWebView(view).canGoBack())
					{
						InnerWebView.getWebView(view).goBack();
						if((InnerWebView.getPageStack(view).size()>1)||(InnerWebView.getWebView(view).canGoForward()))
						{
							InnerWebView.getForwardButton(view).setImageResource(R.drawable.button_icon_browserforward);
						}
						else
						{	
							InnerWebView.getForwardButton(view).setImageResource(R.drawable.button_icon_browserforward_lock);
						}
					}
					else
					{
						InnerWebView.getActivity(view).finish();
					}
				}
				InnerWebView.setTouching(view, false);
				break;
		}
		return false;
	}
}
