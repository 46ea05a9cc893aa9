/*
 * TextView that can outline itself. applyStyle sets the typeface, whether to frame, and the frame
 * colour, then invalidates. onDraw draws the text first and the frame over it.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleSettings;

/**
 * Text of a module page's text block; the cells of a block with columns and a styleType above 1
 * are drawn in a frame.
 */
public class FrameTextView extends TextView {
	private final Paint framePaint = new Paint();
	private boolean framed;

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
	}

	/** state 1: visited, framed in the highlight colour; 2: framed in the text colour. */
	public void applyStyle(ModuleSettings settings, int state, int textStyle) {
		setTypeface(null, textStyle);
		// For example, columns 3 with styleType 2 is framed; columns 0 or styleType 1 is not.
		framed = settings.columns > 0 && settings.styleType > 1;
		// Any state other than 1, including 0, gets the text colour.
		framePaint.setColor(state == 1 ? settings.highlightColor : settings.textColor);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (framed) {
			// The right and bottom edges sit at width-1 and height-1, so the outline stays inside
			// the view's bounds.
			canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
		}
	}
}
