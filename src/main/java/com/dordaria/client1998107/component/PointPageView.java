/*
 * Draws a centred row of pageCount dots, with the dot at pageIndex opaque white and the others
 * half-transparent white; both setters redraw the view at once.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: one dot per page, the current one highlighted.
 */
public class PointPageView extends View {
	private int pageCount;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is a quarter of the height and dots sit four radii apart; e.g. height 20
		// gives r 5 and step 20, so three dots on width 100 start at (100 - 40) / 2 = 30, giving
		// centres 30, 50 and 70.
		float r = getHeight() / 4f, step = r * 4;
		float x = (getWidth() - step * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? 0xFFFFFFFF : 0x80FFFFFF);
			canvas.drawCircle(x + step * i, getHeight() / 2f, r, paint);
		}
	}
}
