/*
 * Stacks a size-by-size picture above a one-line dark grey title and a lighter summary of at most
 * two lines, all centred horizontally. Callers fill the three public views directly after
 * construction.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cell of the picture-and-text grid: a square picture of size pixels, a title and a summary.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageView imageView;
	public TextView titleView;
	public TextView summaryView;

	public MyGridImageTextItem(Context context, int size, boolean frame) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		imageView = new MyGridImageView(context, frame);
		// The picture's exact size also fixes the cell's width, because both text views below are
		// given the same width.
		addView(imageView, new LayoutParams(size, size));
		titleView = new TextView(context);
		titleView.setTextColor(0xFF333333);
		titleView.setSingleLine(true);
		addView(titleView, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
		summaryView = new TextView(context);
		summaryView.setTextColor(0xFF888888);
		summaryView.setMaxLines(2);
		addView(summaryView, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
	}
}
