/*
 * LinearLayout used as a button. Its only constructor installs a touch listener and a focus
 * listener, each given the button, so every inflated button gets both.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an image and a text; the text (tagged "mText") takes the pressed colour while the
 * button is touched or focused.
 */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
	}
}
