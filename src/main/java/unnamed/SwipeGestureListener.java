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
    public boolean onDown(MotionEvent paramMotionEvent) {
        // A touch-down is recorded only while both gesture and swipe are enabled.
        if ((layout.gestureEnabled) && (layout.swipeEnabled)) {
            LayoutRelative.setTouchDown(layout, true);
        }
        return super.onDown(paramMotionEvent);
    }

    @Override
    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        // Either event may be null, and then the scroll is reported as not handled.
        if ((paramMotionEvent1 == null) || (paramMotionEvent2 == null)) {
            return false;
        }
        if ((layout.gestureEnabled) && (layout.swipeEnabled)) {
            // Start X minus current X, so a negative value means the finger moved right.
            float f1 = paramMotionEvent1.getX() - paramMotionEvent2.getX();
            float f2 = paramMotionEvent1.getY();
            float f3 = paramMotionEvent2.getY();
            if ((!LayoutRelative.isScrollHandled(layout)) && (LayoutRelative.getScrollListener(layout) != null)) {
                LayoutRelative.getScrollListener(layout);
            }
            // Rightward, nearly horizontal drag
            if ((f1 < 0.0F) && (Math.abs(f2 - f3) < 6.0F)) {
                // Consumed only if vertical drift stays under 6 pixels. For example, a start y of
                // 100 and a current y of 104 qualifies, but 107 does not.
                return true;
            }
        }
        return false;
    }
}
