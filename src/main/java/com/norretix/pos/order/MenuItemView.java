/*
 * Renders one menu button as a checkable RelativeLayout. It sizes itself from a MenuItem's grid
 * cell and size type, shows the item's name and price with optional subprocess and open-price
 * badges, and shows a cached image when one is found. init(MenuItem) places the button absolutely
 * in a grid. initSalon sizes it for a FrameLayout parent from cell sizes stored beforehand. The
 * child view fields and defaultApp are filled by the MenuItemView_ subclass after inflation, so
 * instances must come from its build methods before either init overload runs.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.ItemBL;
import com.norretix.pos.dao.FormGrp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.util.CultureManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MenuItemView extends RelativeLayout implements Checkable {

    private final String TAG = "ItemView";

    /**
     * Checked state reported through Checkable; it changes only through setChecked, which also
     * hides the itemOver label.
     */
    private Boolean checked = false;

    /**
     * The child views below stay null until MenuItemView_ binds them in onViewChanged after
     * inflating its layout, and every labelling method depends on that binding.
     */
    TextView itemInfo;

    TextView itemInfoPrice;

    TextView itemInfoNoImg;

    TextView itemInfoNoImgPrice;

    TextView itemOver;

    TextView itemType;

    TextView itemOpenPriceFlag;

    TextView checkedFlag;

    ImageView itemImage;

    RelativeLayout ritemInfo;

    RelativeLayout ritemType;

    RelativeLayout ritemOpenPriceFlag;
    
    LinearLayout litemInfoNoImg;

    /**
     * Application object assigned by MenuItemView_ during construction; its menuItemImageList map
     * caches decoded image drawables by item code, shared by all views.
     */
    DefaultApp defaultApp;

    private CultureManager cultureMng;

    private MenuItem menuItem;

    private Item item;

    /**
     * Badge letter shown for items whose subprocess type is "E"; the other badge types display
     * their own code.
     */
    private String PACKAGE_ITEM_SUBPROCESS_TYPE = "P";
    
    /**
     * Cell sizes read only by initSalon. They default to 0, so the setStored* and set*2X setters
     * must run first or the view gets zero size; init(MenuItem) declares locals of the same names
     * and ignores these fields.
     */
    private int width;

    private int height;

    private int width2X;

    private int height2X;

    private FormGrp formGrp = null;

    public MenuItemView(Context context) {
        super(context);
        init();
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    /**
     * Shared setup run by both init overloads: makes the view focusable and clickable and loads
     * the form group that supplies font settings. A failure is printed and leaves formGrp null, so
     * init(MenuItem) keeps the default text sizes.
     */
    public void init() {
        setFocusable(true);
        setClickable(true);
        cultureMng = CultureManager.getInstance();
        try {
            formGrp = BasBL.getInstance().getFormGrpByFo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Positions, sizes and labels this view for the grid. The item code becomes the view id
     * through parseInt, so a non-numeric code throws NumberFormatException.
     */
    public void init(MenuItem menuItem) {
        init();

        int nfontSize = 0;
        String vFontType = "";

        if (formGrp != null) {
            if (formGrp.getFontSize() != null) {
                nfontSize = formGrp.getFontSize();
            }
            if (!StringUtils.isEmpty(formGrp.getFontType())) {
                vFontType = formGrp.getFontType();
            }
        }

        if (menuItem != null) {
            setId(Integer.parseInt(menuItem.getItemCode()));
        }

        this.menuItem = menuItem;

        this.item = menuItem.getItem();
        this.item.refresh();

        // Called before any price is read below, so whatever it sets on item is what the labels
        // show.
        ItemBL.getInstance().setItemEventPriceEachDay(item);

        int width = MenuLayout.MENU_ITEM_WIDTH_UNIT * 1;
        int height = MenuLayout.MENU_ITEM_HEIGHT_UNIT * 1;
        
        int nRate = 0;

        int lvWidthAdd2X = 0;
        // Becomes 1 for a cell in the last CORRECTION_X columns (or CORRECTION_Y rows), and only
        // when that correction exceeds 1; for example, with 8 columns and a correction of 3,
        // columns 5, 6 and 7 qualify.
        int lvHeightAdd2X = 0;

        // the last columns/rows are one pixel wider/taller each
        if(menuItem.getLocx() >= MenuLayout.MENU_ITEM_COLS-MenuLayout.MENU_ITEM_CORRECTION_X && menuItem.getLocx() < MenuLayout.MENU_ITEM_COLS && MenuLayout.MENU_ITEM_CORRECTION_X > 1) {
            lvWidthAdd2X = 1;
        }
        if(menuItem.getLocy() >= MenuLayout.MENU_ITEM_ROWS-MenuLayout.MENU_ITEM_CORRECTION_Y && menuItem.getLocy() < MenuLayout.MENU_ITEM_ROWS && MenuLayout.MENU_ITEM_CORRECTION_Y > 1) {
            lvHeightAdd2X = 1;
        }

        // Size type code selects the span: 0 is one cell, 1 two cells wide, 2 two cells tall, 3
        // two by two. Null counts as 0, any other number keeps one cell, and a non-numeric value
        // throws.
        String vSizeType = menuItem.getSizeType();
        if (vSizeType == null) vSizeType = "0";
        nRate = Integer.parseInt(vSizeType);

        int btnWidthSize = 1;
        int btnHeitghSize = 1;

        switch (nRate) {
            case 0:
                btnWidthSize = btnHeitghSize = 1;
                break;
            case 1:
                btnWidthSize = 2;
                btnHeitghSize = 1;
                break;
            case 2:
                btnWidthSize = 1;
                btnHeitghSize = 2;
                break;
            case 3:
                btnWidthSize = btnHeitghSize = 2;
                break;
        }

        // Pixel offset of the cell. In the widened columns each earlier widened column adds one
        // pixel: with 8 columns and correction 3, column 6 shifts by 6-5=1 and column 7 by 2,
        // while column 5 gets nothing because the test is strictly greater.
        int btnX = MenuLayout.MENU_ITEM_WIDTH_UNIT * menuItem.getLocx();
        int btnY = MenuLayout.MENU_ITEM_HEIGHT_UNIT * menuItem.getLocy();

        if(lvWidthAdd2X > 0 && menuItem.getLocx() > MenuLayout.MENU_ITEM_COLS-MenuLayout.MENU_ITEM_CORRECTION_X) {
            btnX += menuItem.getLocx() - (MenuLayout.MENU_ITEM_COLS-MenuLayout.MENU_ITEM_CORRECTION_X);
        }
        if(lvHeightAdd2X > 0 && menuItem.getLocy() > MenuLayout.MENU_ITEM_ROWS-MenuLayout.MENU_ITEM_CORRECTION_Y) {
            btnY += menuItem.getLocy() - (MenuLayout.MENU_ITEM_ROWS-MenuLayout.MENU_ITEM_CORRECTION_Y);
        }

        // The span is multiplied by the possibly widened unit, minus 10 pixels for a gap; for
        // example, unit 100 in a widened column with size type 1 gives (100+1)*2-10 = 192.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((width + lvWidthAdd2X) * btnWidthSize - 10, (height + lvHeightAdd2X) * btnHeitghSize - 10);

        setLayoutParams(layoutParams);
        // No layout rules are set, so the button's position on screen comes entirely from these
        // translations.
        setTranslationX(btnX);
        setTranslationY(btnY);

        // Two-line name and price text for the underlined itemOver label; the form font size
        // applies only when it is non-zero.
        String vMessage = String.format("%s\n%s"
                , item.getName0()
                , cultureMng.currencyFormat(item.getPrice()));

        itemOver.setText(vMessage);
        if(nfontSize != 0) {
            setTextSize(itemOver, nfontSize);
        }
        itemOver.setPaintFlags(itemOver.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Subprocess type picks the badge: "S" is orange, "M" purple, "E" shows P in yellow, and
        // anything else hides the badge.
        String subProcessType = item.getSubprocessType();

        if(subProcessType.equals("S") ) {
            ritemType.setVisibility(VISIBLE);
            itemType.setText(subProcessType);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_orange);
        }
        else if(subProcessType.equals("M") ) {
            ritemType.setVisibility(VISIBLE);
            itemType.setText(subProcessType);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_purple);
        }
        else if(subProcessType.equals("E") ) {
            ritemType.setVisibility(VISIBLE);
            itemType.setText(PACKAGE_ITEM_SUBPROCESS_TYPE);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_yellow);
        }
        else {
            ritemType.setVisibility(GONE);
        }

        // Open-price items get a green O badge; other items have it hidden.
        if(item.getOpenPriceFlag()) {
            itemOpenPriceFlag.setText("O");
            ritemOpenPriceFlag.setVisibility(VISIBLE);
            ritemOpenPriceFlag.setBackgroundResource(R.drawable.row_menu_item_icon_green);
        }
        else {
            ritemOpenPriceFlag.setVisibility(GONE);
        }

        // Both label blocks are hidden first so that only one ends up visible: the overlay block
        // when an image loads, the no-image block otherwise.
        ritemInfo.setVisibility(GONE);
        litemInfoNoImg.setVisibility(GONE);
        if (loadItemImage(item)) {
            itemInfo.setText(item.getName0());
            itemInfoPrice.setText(cultureMng.currencyFormat(item.getPrice()));
            ritemInfo.setVisibility(VISIBLE);
            if(nfontSize != 0) {
                setTextSize(itemInfo, nfontSize);
            }
        }
        else {
            itemInfoNoImg.setText(item.getName0());
            itemInfoNoImgPrice.setText(cultureMng.currencyFormat(item.getPrice()));
            litemInfoNoImg.setVisibility(VISIBLE);
            if(nfontSize != 0) {
                setTextSize(itemInfoNoImg, nfontSize);
            }
        }
    }

    /**
     * Applies the form font size plus 2; TextView.setTextSize(float) takes sp, so a setting of 12
     * shows as 14sp.
     */
    public void setTextSize(TextView xView, int textSize) {
        int nAddAmt = 2;
        xView.setTextSize(textSize + nAddAmt);
    }

    /**
     * Maps a style name, ignoring case, to bold, italic, underline or strike-through. Underline
     * and strike-through add paint flags and keep earlier ones, while unknown names reset the
     * typeface to normal.
     */
    public void setTextType(TextView xView, String vFontType) {
        if (vFontType.equalsIgnoreCase("Bold")) {
            xView.setTypeface(null, Typeface.BOLD);
        }
        else if (vFontType.equalsIgnoreCase("Italic")) {
            xView.setTypeface(null, Typeface.ITALIC);
        }
        else if (vFontType.equalsIgnoreCase("Underline")) {
            xView.setPaintFlags(xView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        else if (vFontType.equalsIgnoreCase("Strikeout")) {
            xView.setPaintFlags(xView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else {
            xView.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Setup for a FrameLayout parent. It unchecks the view, sizes it from the stored cell sizes
     * and re-enables and shows it, reversing clearBtnState. The id joins group code and item code
     * as text before parsing, so group "12" with item "034" gives 12034. Unlike init(MenuItem), it
     * neither positions the view, refreshes the item nor applies font settings, and both label
     * blocks get the combined name and price text.
     */
    public void initSalon(MenuItem menuItem) {
        init();

        setChecked(false);

        if (menuItem != null) {
            setId(Integer.parseInt(menuItem.getItem().getItemgrpCode().concat(menuItem.getItemCode())));
        }

        this.menuItem = menuItem;
        this.item = menuItem.getItem();

        String vSizeType = menuItem.getSizeType();
        if (vSizeType == null) vSizeType = "0";
        // Same size-type codes as init(MenuItem); an unknown number leaves the current layout
        // params in place.
        switch (Integer.parseInt(vSizeType)) {
            case 0:
                this.setLayoutParams(new FrameLayout.LayoutParams(this.width, this.height));
                break;
            case 1:
                this.setLayoutParams(new FrameLayout.LayoutParams(this.width2X, this.height));
                break;
            case 2:
                this.setLayoutParams(new FrameLayout.LayoutParams(this.width, this.height2X));
                break;
            case 3:
                this.setLayoutParams(new FrameLayout.LayoutParams(this.width2X, this.height2X));
                break;
        }

        setEnabled(true);
        setVisibility(View.VISIBLE);

        String vMessage = String.format("%s\n%s"
                , item.getName0()
                , cultureMng.currencyFormat(item.getPrice()));

        itemOver.setText(vMessage);

        String subProcessType = item.getSubprocessType();

        if(subProcessType.equals("S") ) {
            ritemType.setVisibility(VISIBLE);
            itemType.setText(subProcessType);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_orange);
        }
        else if(subProcessType.equals("M") ) {
            ritemType.setVisibility(VISIBLE);
            itemType.setText(subProcessType);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_purple);
        }
        else if(subProcessType.equals("E") ) {
            ritemType.setVisibility(VISIBLE);
            itemType.setText(PACKAGE_ITEM_SUBPROCESS_TYPE);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_yellow);
        }
        else {
            ritemType.setVisibility(GONE);
        }

        if(item.getOpenPriceFlag()) {
            itemOpenPriceFlag.setText("O");
            ritemOpenPriceFlag.setVisibility(VISIBLE);
            ritemOpenPriceFlag.setBackgroundResource(R.drawable.row_menu_item_icon_green);
        }
        else {
            ritemOpenPriceFlag.setVisibility(GONE);
        }

        ritemInfo.setVisibility(GONE);
        if (loadItemImage(item)) {
            itemInfo.setText(vMessage);
            ritemInfo.setVisibility(VISIBLE);
        }
        else {
            itemInfoNoImg.setText(vMessage);
        }

    }

    /**
     * Set when a drag leaves the view's visible area, so releasing afterwards does not check the
     * view; cleared on each new press.
     */
    boolean vMovedOut = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        final Rect rect = new Rect();

        this.getGlobalVisibleRect(rect);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vMovedOut = false;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (rect.contains(x, y) && !vMovedOut) {
                if(itemImage.getVisibility()!= View.VISIBLE)
                    itemOver.setVisibility(View.INVISIBLE);
                setChecked(true);
                Log.d("ACTION_UP : ", "Hit x="+x+" y="+y);
            }
            else {
                if(itemImage.getVisibility()!= View.VISIBLE)
                    itemOver.setVisibility(View.INVISIBLE);
                setChecked(checked);
                Log.d("ACTION_UP : ", "Miss x="+x+" y="+y);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!rect.contains(x, y)) {
                vMovedOut = true;
                Log.d("ACTION_MOVE : ", "Miss x="+x+" y="+y);
            }
        }

        return super.onTouchEvent(event);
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
     * Shows the item's image and returns true, or returns false when the image name is empty or
     * the download folder can't be listed. Drawables are cached by item code in
     * defaultApp.menuItemImageList, so later views for the same item skip the file scan.
     */
    public boolean loadItemImage(Item xItem) {
        String imageName = xItem.getImage0();
        Bitmap bmp = null;

        if(StringUtils.isEmpty(imageName)) {
            itemImage.setImageDrawable(null);
            itemImage.setVisibility(View.GONE);
            return false;
        }

        Drawable drawable = defaultApp.menuItemImageList.get(xItem.getItemCode());
        if(drawable == null) {
            // Searches BasicSetting under the app's external files folder, subfolders included,
            // for a file whose name equals the image name exactly; a match is decoded and cached.
            String vPath = getContext().getExternalFilesDir(null).getAbsolutePath();
            vPath += "/BasicSetting/";
            List<File> vList = getDownloadedFileList(new File(vPath));
            if(vList==null) {
                return false;
            }
            Iterator<File> iter = vList.iterator();
            while (iter.hasNext()) {
                File vFile = iter.next();
                String vFileName = vFile.getName();
                if(vFileName.equals(imageName)) {
                    String vFileFullPath = vFile.getPath();
                    bmp = BitmapFactory.decodeFile(vFileFullPath);
                    drawable = new BitmapDrawable(getResources(), bmp);
                    Log.d(TAG, "=======================> Width: "+itemImage.getWidth()+ " height: "+itemImage.getHeight());
                    defaultApp.menuItemImageList.put(xItem.getItemCode(), drawable);
                }
            }
        }
        itemImage.setImageDrawable(drawable);
        itemImage.setVisibility(View.VISIBLE);

        final Bitmap finalBmp = bmp;
        itemImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                itemImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return true;
    }

    /**
     * Collects every regular file under dir, descending into subfolders depth-first. Returns null
     * when dir can't be listed, for instance when it doesn't exist.
     */
    public List<File> getDownloadedFileList(File dir) {
        List<File> vResultList = new ArrayList<File>();
        if(dir.listFiles()==null) {
            return null;
        }

        for(File file : dir.listFiles()) {
            if(file.isDirectory())
                vResultList.addAll(getDownloadedFileList(file));
            else
                vResultList.add(file);
        }
        return vResultList;
    }

    /**
     * Blanks the labels and hides the badges, then unchecks the view, disables it and sets it to
     * GONE so the slot can be reused; initSalon restores the enabled and visible state.
     */
    public void clearBtnState() {
        itemOver.setText("");
        itemType.setText("");
        ritemType.setVisibility(GONE);
        itemOpenPriceFlag.setText("");
        ritemOpenPriceFlag.setVisibility(GONE);
        itemInfo.setText("");
        itemInfoNoImg.setText("");
        setEnabled(false);
        setChecked(false);
        setVisibility(View.GONE);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Stores the state and hides the itemOver label on every call, whether checking or unchecking.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        itemOver.setVisibility(INVISIBLE);
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so toggling hides the label as well.
        setChecked(!this.checked);
    }

}
