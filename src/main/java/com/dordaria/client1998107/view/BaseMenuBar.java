/*
 * A LinearLayout holding one four-column GridView, filled by setlistAdapter. toggle and reset
 * slide the whole bar in from its own height below, or out the same way, over 200 ms. The shown
 * and animating flags change in this file only through the static setShown and setAnimating, which
 * are public so the listener objects the bar passes itself to can reach them. While animating is
 * true, toggle and reset return without doing anything. getImageLoader and getRefreshListener read
 * the activity, which only setlistAdapter stores, so it must run first.
 */
package com.dordaria.client1998107.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dordaria.client1998107.BaseActivity;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.BackListener;
import unnamed.BaseMenuBarAdapter;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;

/**
 * The page's menu bar: a row of cells (BaseMenuBarAdapter) that slides up from the bottom on
 * toggle and back down on reset.
 */
public class BaseMenuBar extends LinearLayout {
	private GridView grid;
	private BaseActivity activity;
	/**
	 * True while the bar is up. setShown keeps visibility in step: VISIBLE for true, GONE for
	 * false.
	 */
	private boolean shown = false;
	/**
	 * Blocks a second slide from starting while one is running.
	 */
	private boolean animating = false;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		grid = new GridView(context);
		grid.setNumColumns(4);
		addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** A null or empty list leaves no menu, and the page's menu button is hidden. */
	public void setlistAdapter(BaseActivity baseActivity, ArrayList list, String keyword) {
		activity = baseActivity;
		// A null list becomes an empty one, so isEmpty and the adapter never get null.
		if (list == null) {
			list = new ArrayList();
		}
		activity.menuButton.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
		grid.setAdapter(new BaseMenuBarAdapter(this, baseActivity, list, keyword));
	}

	public void toggle() {
		if (animating) {
			return;
		}
		// A toggle while shown hands over to reset, so the same button opens and closes the bar.
		if (shown) {
			reset();
			return;
		}
		// A GONE view is not drawn, so the bar is made VISIBLE before the slide-in starts.
		setVisibility(View.VISIBLE);
		// The y offset runs from 1 to 0 of the bar's own height: the bar starts one full height
		// below its place and ends in place.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarShowAnimationListener(this));
		startAnimation(animation);
	}

	/** Slides the bar away when it is shown. */
	public void reset() {
		if (!shown || animating) {
			return;
		}
		// The y offset runs from 0 to 1 of its own height, the reverse of toggle. Visibility is
		// left as it is here; in this file only setShown(bar, false) sets GONE.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarHideAnimationListener(this));
		startAnimation(animation);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
		bar.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public static ActivityHelper getImageLoader(BaseMenuBar bar) {
		// Throws if setlistAdapter has not run yet, because activity is still null.
		return bar.activity.activityHelper;
	}

	public static BackListener getRefreshListener(BaseMenuBar bar) {
		return BaseActivity.getBackListener(bar.activity);
	}
}
