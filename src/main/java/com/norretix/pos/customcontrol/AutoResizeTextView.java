/*
 * Keeps one line of text inside the view's inner width by measuring it with a spare TextPaint at
 * smaller and smaller pixel sizes, starting from the largest size the caller set. A text change, a
 * width change and an explicit size change all run the same fitting step, so the shown size always
 * follows the current text and width.
 */
package com.norretix.pos.customcontrol;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text until it fits its width on one line (an amount that grows does not
 * wrap or get cut), never below MIN_TEXT_SIZE_SP; it goes back up to the size it was given when the text gets shorter.
 */
public class AutoResizeTextView extends TextView {

	private static final float MIN_TEXT_SIZE_SP = 8;

	private float maxTextSize;
	private final float minTextSize;
	private final TextPaint measurePaint = new TextPaint();

	public AutoResizeTextView(Context context) {
		this(context, null);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = getTextSize();
		minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
				context.getResources().getDisplayMetrics());
	}

	/** The size set here is the largest the text is shown at. */
	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		// Records the new size as the upper limit before fitting, so that later shrinking never
		// lowers this limit.
		maxTextSize = getTextSize();
		resizeText(getWidth());
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		resizeText(getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			resizeText(w);
		}
	}

	private void resizeText(int width) {
		// called from the TextView constructor too, before maxTextSize is set
		if (maxTextSize <= 0 || width <= 0) {
			return;
		}
		int availableWidth = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		String text = getText().toString();
		measurePaint.set(getPaint());
		float size = maxTextSize;
		// Steps down one pixel per try. For example, with a 16.5px limit, a 16px floor and text
		// that is too wide, 16.5 fails, size becomes 15.5, the loop ends, and the clamp below
		// raises the size back to 16.
		while (size > minTextSize) {
			measurePaint.setTextSize(size);
			if (measurePaint.measureText(text) <= availableWidth) {
				break;
			}
			size -= 1;
		}
		size = Math.max(size, minTextSize);
		if (size != getTextSize()) {
			// Calls the TextView version directly, so this class's override does not overwrite
			// maxTextSize with the shrunken size. The call is skipped when the size is already
			// current.
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
