/*
 * Draws its index bar after the list's own drawing and takes touches that start in the rightmost
 * indexBarWidth pixels. onInterceptTouchEvent claims such a down event. onTouchEvent then sets
 * indexing, maps each down and move y position to a section, and clears the flag on up or cancel.
 * Drawing and scrolling both divide the full view height evenly among the sections, so the letter
 * drawn in a slot is the section a touch there selects. Sections are read from the adapter on
 * every draw and touch, never cached.
 */
package com.norretix.pos.salon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * ListView with an index bar along its right edge: the bar shows the sections of an adapter that is a SectionIndexer
 * (the header letters of the customer or item list), and touching or dragging on a section scrolls the list to it.
 */
public class IndexableListView extends ListView {

	private final Paint indexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Width in pixels of the touch and drawing strip at the right edge.
	 */
	private final float indexBarWidth;
	/**
	 * True from a down inside the bar until the matching up or cancel; it keeps a drag scrolling.
	 */
	private boolean indexing = false;

	public IndexableListView(Context context) {
		this(context, null);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// Bar width and text size scale with screen density; at density 2.0 the bar is 48 px wide
		// and the text size is 24 px.
		indexBarWidth = 24 * density;
		indexPaint.setColor(Color.DKGRAY);
		indexPaint.setTextAlign(Paint.Align.CENTER);
		indexPaint.setTextSize(12 * density);
	}

	/**
	 * Returns an empty array when the adapter is not a SectionIndexer or gives null, so callers
	 * only need to test the length.
	 */
	private Object[] sections() {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof SectionIndexer) {
			Object[] sections = ((SectionIndexer) adapter).getSections();
			if (sections != null) {
				return sections;
			}
		}
		return new Object[0];
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The list is drawn first, so the letters are painted over the rows.
		super.dispatchDraw(canvas);
		Object[] sections = sections();
		if (sections.length == 0) {
			return;
		}
		// With a 1000 px tall view and 5 sections each slot is 200 px, the same split
		// scrollToSection uses.
		float rowHeight = (float) getHeight() / sections.length;
		float x = getWidth() - indexBarWidth / 2;
		// each letter is centred in its own row of the bar
		float baseline = rowHeight / 2 - (indexPaint.descent() + indexPaint.ascent()) / 2;
		for (int i = 0; i < sections.length; i++) {
			canvas.drawText(String.valueOf(sections[i]), x, i * rowHeight + baseline, indexPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		Object[] sections = sections();
		if (sections.length > 0) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Only a down inside the bar starts indexing; any other down falls through to
					// normal list handling.
					if (ev.getX() >= getWidth() - indexBarWidth) {
						indexing = true;
						scrollToSection(ev.getY(), sections.length);
						return true;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// Once indexing has started, a drag keeps scrolling even after the finger
					// leaves the bar sideways.
					if (indexing) {
						scrollToSection(ev.getY(), sections.length);
						return true;
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// The closing up is consumed, so the end of an index drag is never handled as
					// a row click.
					if (indexing) {
						indexing = false;
						return true;
					}
					break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// a touch on the bar stays with the list instead of going to the row under it
		if (ev.getAction() == MotionEvent.ACTION_DOWN && sections().length > 0
				&& ev.getX() >= getWidth() - indexBarWidth) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private void scrollToSection(float y, int count) {
		// Example: y 450 in a 1000 px view with 5 sections gives 450 / 200 = 2.25, truncated to
		// section 2.
		int section = (int) (y / ((float) getHeight() / count));
		// Clamps a drag above the top or below the bottom to the first or last section.
		section = Math.max(0, Math.min(count - 1, section));
		// Only reached after sections() was non-empty, which requires the adapter to be a
		// SectionIndexer.
		setSelection(((SectionIndexer) getAdapter()).getPositionForSection(section));
	}
}
