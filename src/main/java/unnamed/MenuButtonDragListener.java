/*
 * Lets the menu button of HtmlModeActivity be dragged up and down, and turns a plain tap on it
 * into bringing the toolbar back. All drag state (start Y and the moved and dragging flags) lives
 * in the activity behind its static accessors, so DOWN, MOVE and UP share it across calls. The
 * go-back button is laid out together with the dragged view so both stay at the same height.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.HtmlModeActivity;

public final class MenuButtonDragListener implements View.OnTouchListener {
    private HtmlModeActivity activity;

    public MenuButtonDragListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false on every action leaves the event unconsumed, so the view's own touch and
     * click handling still run.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used rather than view-relative Y, because the view itself moves
                // during the drag.
                HtmlModeActivity.setStartY(activity, (int) motionevent.getRawY());
                HtmlModeActivity.setMoved(activity, false);
                HtmlModeActivity.setDragging(activity, true);
                break;

            case MotionEvent.ACTION_UP:
                // a release without dragging brings the toolbar back
                if (!HtmlModeActivity.isMoved(activity)
                        && HtmlModeActivity.getToolbar(activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getGoBackButton(activity).setVisibility(View.GONE);
                    HtmlModeActivity.getMenuButton(activity).setVisibility(View.GONE);
                }
                HtmlModeActivity.setDragging(activity, false);
                break;

            case MotionEvent.ACTION_MOVE:
                // This is the distance from the last point where the view was moved; a start of
                // 400 and a current 412 give 12.
                int distance = ((int) motionevent.getRawY()) - HtmlModeActivity.getStartY(activity);
                int goBackLeft = HtmlModeActivity.getGoBackButton(activity).getLeft();
                int left = view.getLeft();
                int top = distance + view.getTop();
                int goBackRight = HtmlModeActivity.getGoBackButton(activity).getRight();
                int right = view.getRight();
                int bottom = distance + view.getBottom();
                if (HtmlModeActivity.isDragging(activity)) {
                    // top and bottom both differ from the view's edges by distance, so this test
                    // is |distance| > 5. Smaller moves do nothing and, because startY is not
                    // updated, they add up until they pass 5.
                    if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
                        // Clamps at the top: a top of -8 becomes 0, and bottom becomes the view's
                        // height.
                        if (top < 0) {
                            top = 0;
                            bottom = 0 + view.getHeight();
                        }
                        // Clamps at the content height: with 800 and a proposed bottom of 820,
                        // bottom becomes 800 and top becomes 800 minus the height.
                        if (bottom > HtmlModeActivity.getContentHeight(activity)) {
                            bottom = HtmlModeActivity.getContentHeight(activity);
                            top = bottom - view.getHeight();
                        }
                        view.layout(left, top, right, bottom);
                        // The go-back button keeps its own left and right but takes the dragged
                        // view's top and bottom.
                        HtmlModeActivity.getGoBackButton(activity).layout(goBackLeft, top, goBackRight, bottom);
                        // The next MOVE is measured from here, so the view follows the finger step
                        // by step.
                        HtmlModeActivity.setStartY(activity, (int) motionevent.getRawY());
                        HtmlModeActivity.setMoved(activity, true);
                    }
                }
                break;
        }
        return false;
    }


}
