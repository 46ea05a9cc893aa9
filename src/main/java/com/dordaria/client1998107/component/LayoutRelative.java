/*
 * dispatchTouchEvent clears the gesture flags on each down and notifies the ActivityWrapper. When
 * both switches allow it, it passes the event to the scroll listener, then always dispatches to
 * the children and reports the event consumed. onInterceptTouchEvent takes over the rest of a
 * gesture once the swipe detector reports it and touchDown is set. touchDown changes only through
 * setTouchDown, apart from the reset on each down.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ActivityWrapper;
import unnamed.SwipeGestureListener;

/**
 * The page container of BaseActivity. Every touch in it first resets the menu bar; while the
 * swipe is on (setBasetouch) and the page allows it (setTouchable), the touches also go to the
 * page's scroll listener (BaseActivity drags the page by them), and a rightward horizontal drag
 * is taken from the children.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean gestureEnabled = false;
	public boolean swipeEnabled = true;
	private boolean touchDown = false;
	private boolean scrollHandled = false;
	private View.OnTouchListener scrollListener;
	private ActivityWrapper dispatchListener;
	private GestureDetector swipeDetector;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		swipeDetector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	public void setBasetouch(boolean enabled) {
		gestureEnabled = enabled;
	}

	public void setTouchable(boolean touchable) {
		swipeEnabled = touchable;
	}

	public void setOndispatchTouchEvent(ActivityWrapper wrapper) {
		dispatchListener = wrapper;
	}

	/**
	 * Overridden so the listener is kept here and called from dispatchTouchEvent, not registered
	 * with View, which means it sees every event before the children do.
	 */
	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		scrollListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Each down starts a new gesture: both flags are cleared, so an interception from the
			// previous gesture does not carry over.
			touchDown = false;
			scrollHandled = false;
			if (dispatchListener != null) {
				dispatchListener.invokeBaseAction();
			}
		}
		if (gestureEnabled && swipeEnabled && scrollListener != null) {
			scrollListener.onTouch(this, ev);
		}
		super.dispatchTouchEvent(ev);
		// Always true, so the parent treats every event as handled, even one no child took.
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Interception needs both switches on, the detector reporting the event and touchDown
		// already set. Once set, scrollHandled stays true until the next down, so every later move
		// of the gesture is intercepted.
		if (gestureEnabled && swipeEnabled && swipeDetector.onTouchEvent(ev) && touchDown) {
			scrollHandled = true;
		}
		return scrollHandled;
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	public static boolean isScrollHandled(LayoutRelative layout) {
		return layout.scrollHandled;
	}

	public static View.OnTouchListener getScrollListener(LayoutRelative layout) {
		return layout.scrollListener;
	}
}
