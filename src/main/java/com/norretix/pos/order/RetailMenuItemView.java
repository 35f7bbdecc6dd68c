/*
 * A touch button for one retail menu item, placed on a grid by translating it a whole number of
 * cells. init(MenuItem) sizes and positions the view from the item's column, row and size type,
 * then sets its labels. The child views it writes must already be bound, which the
 * RetailMenuItemView_ subclass does on inflation. Touches flip the view's own checked state on
 * press and again on release. loadItemImage shows a product image through a cache held on the
 * application object, and clearBtnState blanks and hides the button.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.util.CultureManager;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;

public class RetailMenuItemView extends RelativeLayout implements Checkable {

    private final String TAG = "RetailMenuItemView";
    private MenuItem menuItem;
    private Item item;
    // 기본 사이즈
    private int width;
    private int height;
    private int width2X;
    private int height2X;
    /**
     * Set when a move leaves the view's visible bounds during the current press, reset on each
     * ACTION_DOWN, and read on ACTION_UP.
     */
    boolean vMovedOut;

    ImageView itemImage;
    TextView itemInfo;
    TextView itemInfoNoImg;
    TextView itemOver;
    TextView itemType;
    TextView itemOpenPriceFlag; //open price Flag
    TextView checkedFlag; //선택된 flag

    private CultureManager cultureMng;

    DefaultApp defaultApp;

    public RetailMenuItemView(Context context) {
        super(context);
        init();
    }

    public RetailMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void init() {
        setFocusable(true);
        setClickable(true);

        cultureMng = CultureManager.getInstance();
    }

    private Boolean checked = false;
    private String PACKAGE_ITEM_SUBPROCESS_TYPE = "P";

    public void init(MenuItem menuItem) {
        init();
        // Item codes must parse as integers because each code becomes the view id; a non-numeric
        // code throws NumberFormatException.
        if (menuItem != null)
            setId(Integer.parseInt(menuItem.getItemCode()));

        this.menuItem = menuItem;

        boolean overClmFlag = false;
        boolean overRowFlag = false;

        int parmWidth = ManualFunctionsLayout.MENU_ITEM_WIDTH_UNIT * 1;
        int parmHeight = ManualFunctionsLayout.MENU_ITEM_HEIGHT_UNIT * 1;

        int translationX = 0;
        int translationY = 0;

        // An item in the last MENU_ITEM_CORRECTION_X columns gets one extra pixel of width, but
        // only when that correction is greater than 1; rows follow the same rule below.
        if (this.menuItem.getLocx() >= ManualFunctionsLayout.MENU_ITEM_COLS - ManualFunctionsLayout.MENU_ITEM_CORRECTION_X
                && this.menuItem.getLocx() < ManualFunctionsLayout.MENU_ITEM_COLS
                && ManualFunctionsLayout.MENU_ITEM_CORRECTION_X > 1) {
            overClmFlag = true;
        }
        if (this.menuItem.getLocy() >= ManualFunctionsLayout.MENU_ITEM_ROWS - ManualFunctionsLayout.MENU_ITEM_CORRECTION_Y
                && this.menuItem.getLocy() < ManualFunctionsLayout.MENU_ITEM_ROWS
                && ManualFunctionsLayout.MENU_ITEM_CORRECTION_Y > 1) {
            overRowFlag = true;
        }

        int sizeX = 1;
        int sizeY = 1;
        String sizeType = this.menuItem.getSizeType();
        if (sizeType == null) sizeType = "0";

        // A null size type falls back to "0", which gives 1x1. Type 1 spans two columns, 2 spans
        // two rows and 3 spans both; any other number stays 1x1, and a non-numeric value throws.
        switch (Integer.parseInt(sizeType)) {
            case 1:
                sizeX = 2;
                sizeY = 1;
                break;
            case 2:
                sizeX = 1;
                sizeY = 2;
                break;
            case 3:
                sizeX = 2;
                sizeY = 2;
                break;
            default:
                sizeX = 1;
                sizeY = 1;
                break;
        }

        translationX = ManualFunctionsLayout.MENU_ITEM_WIDTH_UNIT * this.menuItem.getLocx();
        translationY = ManualFunctionsLayout.MENU_ITEM_HEIGHT_UNIT * this.menuItem.getLocy();

        // Shifts an item right by the number of corrected columns before it, so each widened cell
        // starts after the extra pixels of the cells to its left. Example: with 10 columns and a
        // correction of 3, locx 9 moves 2 pixels past 9 units, while locx 7 gets no shift.
        if (overClmFlag) {
            if (ManualFunctionsLayout.MENU_ITEM_COLS - ManualFunctionsLayout.MENU_ITEM_CORRECTION_X < this.menuItem.getLocx()) {
                translationX = translationX + (this.menuItem.getLocx() - (ManualFunctionsLayout.MENU_ITEM_COLS - ManualFunctionsLayout.MENU_ITEM_CORRECTION_X));
            }
        }

        if (overRowFlag) {
            if (ManualFunctionsLayout.MENU_ITEM_ROWS - ManualFunctionsLayout.MENU_ITEM_CORRECTION_Y < this.menuItem.getLocy()) {
                translationY = translationY + (this.menuItem.getLocy() - (ManualFunctionsLayout.MENU_ITEM_ROWS - ManualFunctionsLayout.MENU_ITEM_CORRECTION_Y));
            }
        }

        // Each side is the cell size, plus the correction pixel, times the span; a size type 3
        // item in a corrected column is (unit+1)*2 wide. These locals shadow the stored width and
        // height fields, which stay unchanged.
        int width = (parmWidth + (overClmFlag == true ? 1 : 0)) * sizeX;
        int height = (parmHeight + (overRowFlag == true ? 1 : 0)) * sizeY;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);

        // Insets the children by one pixel inside the cell.
        setPadding(1, 1, 1, 1);
        setLayoutParams(lp);

        setTranslationX(translationX);
        setTranslationY(translationY);

        //text
        String parmTitle = menuItem.getModEmp();
        // The label text comes from the item's modEmp value and appears on both itemOver and
        // itemInfoNoImg.
        itemOver.setText(String.format("%s", parmTitle));

        // The stored font colour has no leading '#', so one is added before parsing; a malformed
        // value makes Color.parseColor throw IllegalArgumentException.
        itemOver.setTextColor(Color.parseColor("#".concat(this.menuItem.getFontColor())));

        itemType.setVisibility(GONE);

        itemInfoNoImg.setText(String.format("%s", parmTitle));
        itemInfoNoImg.setTextColor(getResources().getColorStateList(R.drawable.selector_flayout_func_btn_textcolor));
        itemInfoNoImg.setBackground(getResources().getDrawable(R.drawable.selector_flayout_func_btn_color));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The hit rectangle is recomputed on every event, so it reflects the view's current
        // visible area.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        Rect rect = new Rect();

        getGlobalVisibleRect(rect);

        Log.d("TouchEventsTest = ", "rect.left = " + rect.left + " / rect.right = " + rect.right);
        Log.d("TouchEventsTest = ", "rect.top = " + rect.top + " / rect.bottom = " + rect.bottom);

        // A press toggles checked and a release toggles it back, so after a full tap the state
        // matches what it was before the press.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vMovedOut = false;
            this.toggle();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.toggle();
            // A release inside the view with no earlier move-out counts as a hit, but both
            // branches only log; click callbacks come from the superclass call below, which relies
            // on setClickable in init().
            if (rect.contains(x, y) && !vMovedOut) {
                Log.d("ACTION_UP : ", "Hit x=" + x + " y=" + y);
            } else {
                Log.d("ACTION_UP : ", "Miss x=" + x + " y=" + y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!rect.contains(x, y)) {
                vMovedOut = true;
                Log.d("ACTION_MOVE : ", "Miss x=" + x + " y=" + y);
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean check) {
        checked = check;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public int getStoredWidth() {
        return width;
    }

    public void setStoredWidth(int width) {
        this.width = width;
    }

    public int getStoredHeight() {
        return height;
    }

    public void setStoredHeight(int height) {
        this.height = height;
    }

    public int getWidth2X() {
        return width2X;
    }

    public void setWidth2X(int width2X) {
        this.width2X = width2X;
    }

    public int getHeight2X() {
        return height2X;
    }

    public void setHeight2X(int height2X) {
        this.height2X = height2X;
    }

    public ImageView getItemImage() {
        return itemImage;
    }

    public void setItemImage(ImageView itemImage) {
        this.itemImage = itemImage;
    }

    /**
     * Returns true only when the item names an image and a drawable is shown. Drawables are cached
     * in defaultApp.menuItemImageList by item code, so later views with the same code skip the
     * read from the assets folder item_img. An IOException is logged and gives false, leaving the
     * image view as it was.
     */
    public boolean loadItemImage(Item item) {
        String image0 = item.getImage0();
        if (!StringUtils.isEmpty(image0)) {
            try {
                Drawable drawable = defaultApp.menuItemImageList.get(item.getItemCode());
                if (drawable == null) {
                    InputStream ims = getContext().getAssets().open("item_img/" + image0);
                    drawable = Drawable.createFromStream(ims, null);
                    defaultApp.menuItemImageList.put(item.getItemCode(), drawable);
                }

                itemImage.setImageDrawable(drawable);
                itemImage.setVisibility(View.VISIBLE);

                return true;
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }
        return false;
    }

    /**
     * Clears every label and background, then disables, unchecks and hides the view, so it takes
     * no space and gets no touches while it is gone.
     */
    public void clearBtnState() {
        itemOver.setText("");
        itemOver.setTextColor(getResources().getColor(R.color.orderRightBtn));
        itemType.setText("");
        itemType.setBackgroundResource(android.R.color.transparent);
        itemOpenPriceFlag.setText("");
        itemOpenPriceFlag.setBackgroundResource(android.R.color.transparent);
        itemInfo.setText("");
        itemInfo.setBackgroundResource(android.R.color.transparent);
        itemInfoNoImg.setText("");
        itemInfoNoImg.setTextColor(getResources().getColor(R.color.orderRightBtn));
        itemInfoNoImg.setBackgroundResource(android.R.color.transparent);
        setEnabled(false);
        setChecked(false);
        setVisibility(GONE);
    }
}
