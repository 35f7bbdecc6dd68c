/*
 * Draws a vertical picker whose middle row is the selected item. Its only scroll state is
 * currentItem plus the pixel scrollOffset. Drags call scrollBy directly; flings start the
 * Scroller, and computeScroll feeds the Scroller's progress into scrollBy one frame at a time.
 * scrollBy is the one place that moves between items, shifting currentItem whenever the offset
 * passes half a row, so onDraw needs nothing else. When a drag ends or a fling stops, justify
 * animates the leftover offset back to zero so an item rests exactly in the middle.
 */
package com.norretix.pos.salon.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * Scrolling picker: shows the adapter's items in a column of visibleItems rows, the current item in the middle row
 * between two lines. Dragging moves the column, a fling keeps it turning, and it always comes to rest with one item
 * in the middle, which becomes the current item.
 */
public class WheelView extends View {

	/**
	 * Row count until setVisibleItems is called; onMeasure asks for this many row heights.
	 */
	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	/**
	 * Milliseconds the settle animation in justify takes.
	 */
	private static final int JUSTIFY_DURATION = 200;

	private WheelAdapter adapter;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private int currentItem = 0;

	/** How far the column is moved from the current item's rest position, in pixels (down is positive). */
	private float scrollOffset = 0;
	/**
	 * Scroller position seen at the last computeScroll. The Scroller reports absolute positions
	 * from 0, so subtracting this gives the step for scrollBy; it is reset to 0 before each fling
	 * or settle because both start at y 0.
	 */
	private int lastScrollY;

	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	/**
	 * Row height in pixels: one row step in scrollBy and the row spacing in onDraw.
	 */
	private final int itemHeight;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		itemPaint.setTextSize(20 * density);
		itemPaint.setColor(Color.GRAY);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.set(itemPaint);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setTypeface(Typeface.DEFAULT_BOLD);
		linePaint.setColor(Color.DKGRAY);
		linePaint.setStrokeWidth(density);
		// 44 dp in pixels; at density 2 a row is 88 px.
		itemHeight = (int) (44 * density);

		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops a running fling or settle, so the finger takes over from the
				// current position.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the old finger position minus the new one, so it is negated:
				// dragging down gives a positive dy and moves the column down.
				scrollBy(-distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastScrollY = 0;
				// The fling may travel at most the height of all items either way from 0; scrollBy
				// still stops the column at the first and last item.
				int range = itemsCount() * itemHeight;
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
				postInvalidateOnAnimation();
				return true;
			}
		});
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		// The measured height depends on visibleItems, so layout has to be redone.
		requestLayout();
		invalidate();
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter always starts on its first item, with any running scroll stopped.
		setCurrentItem(0);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Puts the item at index in the middle row at once; an index out of range is clamped. */
	public void setCurrentItem(int index) {
		scroller.forceFinished(true);
		scrollOffset = 0;
		// With no adapter or no items the upper bound is -1 and the max makes it 0. With 5 items,
		// index 7 becomes 4 and -2 becomes 0.
		currentItem = Math.max(0, Math.min(index, itemsCount() - 1));
		invalidate();
	}

	private int itemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/** Moves the column by dy pixels; the current item follows the row that passes the middle. */
	private void scrollBy(float dy) {
		int count = itemsCount();
		// Without items there is nothing to move, and the offset is left as it is.
		if (count == 0) {
			return;
		}
		scrollOffset += dy;
		// Each time the offset passes half a row, the middle goes to the previous item and one row
		// height comes off the offset. With itemHeight 88, offset 100 on item 3 becomes item 2
		// with offset 12.
		while (scrollOffset > itemHeight / 2f && currentItem > 0) {
			currentItem--;
			scrollOffset -= itemHeight;
		}
		// The same going up: offset -50 on item 3 becomes item 4 with offset 38.
		while (scrollOffset < -itemHeight / 2f && currentItem < count - 1) {
			currentItem++;
			scrollOffset += itemHeight;
		}
		// the first and the last item can't leave the middle row
		if ((currentItem == 0 && scrollOffset > 0) || (currentItem == count - 1 && scrollOffset < 0)) {
			// Stopping the Scroller here makes computeScroll find it finished and call justify,
			// which sees a zero offset and only redraws.
			scrollOffset = 0;
			scroller.forceFinished(true);
		}
		invalidate();
	}

	/** Brings the item nearest the middle to rest there. */
	private void justify() {
		// An offset under half a pixel is snapped to zero without an animation.
		if (Math.round(scrollOffset) == 0) {
			scrollOffset = 0;
			invalidate();
		} else {
			lastScrollY = 0;
			// Scrolls by minus the offset, so the offset reaches zero through scrollBy; an offset
			// of 30 starts a scroll of -30.
			scroller.startScroll(0, 0, 0, Math.round(-scrollOffset), JUSTIFY_DURATION);
			postInvalidateOnAnimation();
		}
	}

	@Override
	public void computeScroll() {
		// Called for each frame the view draws; false once the Scroller has nothing left to
		// report.
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			scrollBy(y - lastScrollY);
			lastScrollY = y;
			// A finished fling is followed by a settle. A finished settle calls justify again,
			// which finds the offset at zero and stops there.
			if (scroller.isFinished()) {
				justify();
			} else {
				postInvalidateOnAnimation();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled view or one without an adapter passes touches on.
		if (!isEnabled() || adapter == null) {
			return false;
		}
		boolean handled = gestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		// Settles only when no fling is running. On ACTION_UP the detector's onFling has already
		// started the Scroller, so a fling settles later through computeScroll.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			justify();
		}
		if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
			// Keeps a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return handled || super.onTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// Five rows of 88 px with no padding ask for 440 px; the parent's spec may still cap this.
		int wanted = visibleItems * itemHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		int count = itemsCount();
		// rows from one above the top to one below the bottom, so rows moving in are drawn too
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			int max = adapter.getMaximumLength();
			// A maximum of 0 or less means the text is not shortened.
			if (max > 0 && text.length() > max) {
				text = text.substring(0, max);
			}
			Paint paint = i == 0 ? currentPaint : itemPaint;
			// Row i sits i rows from the middle, moved by the current offset.
			float rowCenter = centerY + i * itemHeight + scrollOffset;
			// ascent is negative, so this puts the midpoint of ascent and descent on rowCenter and
			// centres the text vertically.
			float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text, centerX, baseline, paint);
		}
		// The two lines mark the middle row and do not move with the offset.
		float top = centerY - itemHeight / 2f;
		float bottom = centerY + itemHeight / 2f;
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
	}
}
