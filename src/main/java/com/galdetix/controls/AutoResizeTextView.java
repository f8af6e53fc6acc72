package com.galdetix.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView extender which automatically resizes the font size as the width of the view changes, 
 * so that the text inside it fits the width of the view.
 */
public class AutoResizeTextView extends TextView {
	
	private float maxTextSize;
	private float minTextSize;
	
	public AutoResizeTextView(Context context) {
		super(context);
		initTextSizes();
	}
	
	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTextSizes();
	}

	/**
	 * Initialize the text sizes based on the current text size
	 */
	private void initTextSizes() {
		// Sizes are in pixels; any starting size under 35 becomes a maximum of 30, so a 34 px text
		// starts at 30.
		this.maxTextSize = getTextSize();
		if(maxTextSize < 35) maxTextSize = 30;
		this.minTextSize = 18;
	}
	
	/**
	 * Returns the maximum text size
	 */
	public float getMaxTextSize() {
		return this.maxTextSize;
	}
	
	/**
	 * Returns the minimum text size
	 */
	public float getMinTextSize() {
		return this.minTextSize;
	}
	
	/**
	 * Fits the text to the width taken from the width MeasureSpec.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		// A width of 0 gives nothing to fit against, so fitting is skipped.
		if(width > 0) {
		  fitTextToWidth(getText().toString(), width);
		}
	}
	
	@Override
	protected void onSizeChanged(int newW, int newH, int oldW, int oldH) {
		if(newW!= oldW) {
			fitTextToWidth(getText().toString(), newW);
		}
	}
	
	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		// Before layout getWidth() is 0, so fitting waits for measure or size change.
		fitTextToWidth(text.toString(), getWidth());
	}
	
	/**
	 * Decrements the text size in 1.0 steps, starting at maxTextSize and down to 
	 * minTextSize, until the text fits the available width.
	 */
	private void fitTextToWidth(String text, int width) {
		if(width > 0) {
			int availableWidth = width - getPaddingLeft() - getPaddingRight();
			// Each fit restarts at the maximum, so text can grow again when the width widens.
			float textSize = maxTextSize;
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			// With max 30 and min 18, at most 12 one-pixel steps are tried before stopping at 18,
			// even if the text still overflows.
			while(textSize > minTextSize && getPaint().measureText(text) > availableWidth) {
				textSize -= 1.0;
				if(textSize <= minTextSize) {
					textSize = minTextSize;
					break;
				}
				setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}
	
	/**
	 * Sets the maximum text size for this view
	 */
	public void setMaxTextSize(int maxTextSize) {
		// New limits take effect only on the next measure, size change or text change.
		this.maxTextSize = maxTextSize;
	}
	
	/**
	 * Sets the minimum text size for this view
	 */
	public void setMinTextSize(int minTextSize) {
		this.minTextSize = minTextSize;
	}
	
}
