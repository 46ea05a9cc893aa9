/*
 * An ImageView subclass with only the XML constructor, so it can be named in layout files; it adds
 * no behaviour.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture of a module page's picture block.
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
