/*
 * Gesture callbacks for a LayoutRelative that act only while both its gestureEnabled and
 * swipeEnabled flags are set. onDown marks a touch-down on the layout. onScroll claims a drag only
 * when it moves rightward and stays nearly level.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dordaria.client1998107.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private LayoutRelative layout;

    public SwipeGestureListener(LayoutRelative layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if ((layout.gestureEnabled) && (layout.swipeEnabled)) {
            LayoutRelative.setTouchDown(layout, true);
        }
        // The inherited onDown result is returned whether or not a touch-down was recorded.
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Without both a start and a current event, the distance cannot be measured, so the scroll
        // is not claimed.
        if ((e1 == null) || (e2 == null)) {
            return false;
        }
        if ((layout.gestureEnabled) && (layout.swipeEnabled)) {
            float dx = e1.getX() - e2.getX();
            float startY = e1.getY();
            float currentY = e2.getY();
            if ((!LayoutRelative.isScrollHandled(layout)) && (LayoutRelative.getScrollListener(layout) != null)) {
                LayoutRelative.getScrollListener(layout);
            }
            // Rightward, nearly horizontal drag
            if ((dx < 0.0F) && (Math.abs(startY - currentY) < 6.0F)) {
                return true;
            }
        }
        return false;
    }
}
