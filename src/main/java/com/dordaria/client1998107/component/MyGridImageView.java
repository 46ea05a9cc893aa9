/*
 * Image view that, when built with frame set, strokes a light grey hairline rectangle over its
 * edges after the picture itself has been drawn.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture cell of the grids; with a frame it draws a thin grey border round the picture.
 */
public class MyGridImageView extends ImageView {
	private boolean frame;
	private final Paint paint = new Paint();

	public MyGridImageView(Context context, boolean frame) {
		super(context);
		this.frame = frame;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFCCCCCC);
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (frame)
			canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
	}
}
