/*
 * Holds one printable picture; the three setters are independent, so callers keep dots sized to
 * width times height, e.g. 384 by 100 dots uses bit indexes 0 to 38399.
 */
package com.norretix.pos.device.printer.thermal;

import java.util.BitSet;

/**
 * A monochrome picture (a signature) as the printer takes it: width and height in dots and one bit
 * per dot, row after row (index y * width + x), set where the dot is black.
 */
public class BitmapData {
	private int width;
	private int height;
	private BitSet dots;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public BitSet getDots() {
		return dots;
	}

	public void setDots(BitSet dots) {
		this.dots = dots;
	}
}
