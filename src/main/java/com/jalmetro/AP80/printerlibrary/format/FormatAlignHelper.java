/*
 * Maps the alignment codes 0, 1 and 2 to Android Paint.Align LEFT, CENTER and RIGHT; any other
 * code, for example 5, falls back to LEFT.
 */
package com.jalmetro.AP80.printerlibrary.format;

import android.graphics.Paint;

public class FormatAlignHelper {

	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTER = 1;
	public static final int ALIGN_RIGHT = 2;
	
	public static Paint.Align getAlign(int key) {
		Paint.Align align = Paint.Align.LEFT;
		switch (key) {
		case ALIGN_LEFT:
			align = Paint.Align.LEFT;
			break;
		case ALIGN_CENTER:
			align = Paint.Align.CENTER;
			break;
		case ALIGN_RIGHT:
			align = Paint.Align.RIGHT;
			break;
		default:
			align = Paint.Align.LEFT;
			break;
		}
		return align;

	}
}
