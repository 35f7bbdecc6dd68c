/*
 * Pairs a table's bitmap with the text color drawn over it, and maps each known table image file
 * name to the color mode for its label. Plain and round images of the same color share a mode,
 * e.g. tableimg_gray.png and tableimg_round_gray.png both map to COLOR_GREY_MODE.
 */
package com.norretix.pos.table;

import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;
import java.util.Map;

public class TableImage {
    private BitmapDrawable tableBitmapDrawable;
    private int tableTextColor;
    /**
     * Filled once in the static block below; a name not listed gives null from get, so a caller
     * unboxing the result to int must check containsKey first.
     */
    public static final Map<String, Integer> TABLE_TEXT_COLOR_MAP = new HashMap<>();

    static {
        TABLE_TEXT_COLOR_MAP.put("tableimg_gray.png", TableItemView.COLOR_GREY_MODE);
        TABLE_TEXT_COLOR_MAP.put("tableimg_orange.png", TableItemView.COLOR_ORANGE_MODE);
        TABLE_TEXT_COLOR_MAP.put("tableimg_purple.png", TableItemView.COLOR_PURPLE_MODE);
        TABLE_TEXT_COLOR_MAP.put("tableimg_round_gray.png", TableItemView.COLOR_GREY_MODE);
        TABLE_TEXT_COLOR_MAP.put("tableimg_round_orange.png", TableItemView.COLOR_ORANGE_MODE);
        TABLE_TEXT_COLOR_MAP.put("tableimg_round_purple.png", TableItemView.COLOR_PURPLE_MODE);
    }

    public TableImage(BitmapDrawable tableBitmapDrawable, int tableTextColor){
        this.tableBitmapDrawable = tableBitmapDrawable;
        this.tableTextColor = tableTextColor;
    }

    public BitmapDrawable getTableBitmapDrawable() {
        return tableBitmapDrawable;
    }

    public void setTableBitmapDrawable(BitmapDrawable tableBitmapDrawable) {
        this.tableBitmapDrawable = tableBitmapDrawable;
    }

    public int getTableTextColor() {
        return tableTextColor;
    }

    public void setTableTextColor(int tableTextColor) {
        this.tableTextColor = tableTextColor;
    }
}
