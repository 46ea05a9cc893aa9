/*
 * Lets the floating back button of HtmlModeActivity be dragged up and down or tapped; the start Y,
 * dragging and moved flags live on the activity. Down records the raw Y and arms dragging. Each
 * move beyond 5 pixels shifts this button and the menu button together, clamped to the content
 * area. Up without a move goes back in the WebView, or asks before leaving when there is no
 * history; up after a move disarms dragging.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.HtmlModeActivity;
import com.dordaria.client1998107.R;

public final class GoBackButtonDragListener implements View.OnTouchListener {
    final HtmlModeActivity activity;

    public GoBackButtonDragListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setStartY(activity, (int) motionevent.getRawY());
                HtmlModeActivity.setDragging(activity, true);
                HtmlModeActivity.setMoved(activity, false);
                break;
            case MotionEvent.ACTION_UP:
                // a release without dragging acts as a back button
                if (!HtmlModeActivity.isMoved(activity)) {
                    if (activity.webView.canGoBack()) {
                        activity.webView.goBack();
                        return true;
                    } else {
                        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R
                                .string.prompt).setMessage(R.string.warnstring5)
                                .setPositiveButton(R.string.ensure, new ExitConfirmListener3(this))
                                .setNegativeButton(
                                        R.string.cancel, new TouchCancelListener(this)).show();
                    }
                } else {
                    HtmlModeActivity.setDragging(activity, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance since the last applied move. startY is reset after each applied move,
                // so motion is handled as deltas. For example, startY 300 and rawY 312 give a
                // distance of 12, which moves top from 100 to 112.
                int distance = ((int) motionevent.getRawY()) - HtmlModeActivity.getStartY(activity);
                int left = view.getLeft();
                int menuLeft = HtmlModeActivity.getMenuButton(activity).getLeft();
                int top = distance + view.getTop();
                int right = view.getRight();
                int menuRight = HtmlModeActivity.getMenuButton(activity).getRight();
                int bottom = distance + view.getBottom();
                if (HtmlModeActivity.isDragging(activity)) {
                    // Both differences equal the absolute distance, so jitter of 5 pixels or less
                    // is ignored. Small moves are not lost, because startY is kept until a move is
                    // applied and the distance keeps growing.
                    if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
                        if (top < 0) {
                            top = 0;
                            bottom = 0 + view.getHeight();
                        }
                        if (bottom > HtmlModeActivity.getContentHeight(activity)) {
                            bottom = HtmlModeActivity.getContentHeight(activity);
                            top = bottom - view.getHeight();
                        }
                        view.layout(left, top, right, bottom);
                        // The menu button follows with the same top and bottom and keeps its own
                        // horizontal bounds.
                        HtmlModeActivity.getMenuButton(activity).layout(menuLeft, top, menuRight, bottom);
                        HtmlModeActivity.setStartY(activity, (int) motionevent.getRawY());
                        HtmlModeActivity.setMoved(activity, true);
                    }
                }
                break;
        }
        return false;
    }


}
