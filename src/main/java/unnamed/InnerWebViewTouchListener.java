/*
 * Lets a floating control be dragged up and down together with the web view's menu bar, and treats
 * a tap without a drag as a request to hide the menu. Down stores the finger's raw Y and clears
 * the drag flag, move shifts both views by the finger's travel, and up chooses between drag and
 * tap.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem item;

	public InnerWebViewTouchListener(InnerWebView webView, ActionItem item) {
		super();
		this.webView = webView;
		this.item = item;
	}

	public final boolean onTouch(View v, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			InnerWebView.setLastTouchY(this.webView, (int) motionEvent.getRawY());
			InnerWebView.setTouching(this.webView, true);
			InnerWebView.setDragged(this.webView, false);
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaY = ((int) motionEvent.getRawY())
					- InnerWebView.getLastTouchY(this.webView);
			int barLeft = InnerWebView.getMenuBar(this.webView).getLeft();
			int left = v.getLeft();
			int top = deltaY + v.getTop();

			int barRight = InnerWebView.getMenuBar(this.webView).getRight();
			int right = v.getRight();
			int bottom = deltaY + v.getBottom();
			// only drag once the finger moved more than a few pixels
			if (InnerWebView.isTouching(this.webView)
					&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom
							- v.getBottom()) > 5)) {

				// Clamps to the top edge while keeping the height; for example top -10 with height
				// 50 becomes 0 to 50.
				if (top < 0) {
					top = 0;
					bottom = 0 + v.getHeight();
				}

				// This check runs second, so it wins when both limits apply.
				if (bottom > InnerWebView.getMaxBottom(this.webView)) {
					bottom = InnerWebView.getMaxBottom(this.webView);
					top = bottom - v.getHeight();
				}

				v.layout(left, top, right, bottom);
				InnerWebView.getMenuBar(this.webView).layout(barLeft, top, barRight, bottom);
				// The last Y is reset only after a real move, so small steps add up: from 300, a
				// move to 304 is ignored, and a later one to 307 then moves 7 px.
				InnerWebView.setLastTouchY(this.webView,
						(int) motionEvent.getRawY());
				InnerWebView.setDragged(this.webView, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// With style 1 the menu stays shown after a tap.
			if (!InnerWebView.isDragged(this.webView) && this.item.style != 1) {
				InnerWebView.getMenuBar(this.webView).setVisibility(View.GONE);
				InnerWebView.getBottomView(this.webView).setVisibility(View.GONE);
				InnerWebView.getHeaderView(this.webView).setVisibility(View.VISIBLE);
			}

			InnerWebView.setTouching(this.webView, false);
			break;
		}
		return false;
	}

}
