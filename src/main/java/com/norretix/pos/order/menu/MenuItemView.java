/*
 * Displays one menu item as a checkable tile on a fixed grid. init(MenuItem) reloads the item and
 * applies its event price. It then sizes and translates the tile from its grid cell and size type,
 * shows the type and open-price badges, and picks either the image layout or the text-only layout.
 * loadItemImage() gets a drawable from defaultApp.menuItemImageList by item code, or on a miss
 * searches every file under the app's external BasicSetting folder and caches what it decodes.
 * onTouchEvent() treats a release as a hit only if the pointer never left the tile. All view
 * fields and defaultApp are set by MenuItemView_, so init(MenuItem) must run after build().
 */
package com.norretix.pos.order.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.dao.FormGrp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MenuItemView extends RelativeLayout implements Checkable {
    private final String TAG = "MenuItemView";

    // Views
    TextView itemInfo;
    TextView itemInfoPrice;
    TextView itemInfoNoImg;
    TextView itemInfoNoImgPrice;
    TextView itemOver;
    TextView itemOpenPriceFlag;
    TextView itemType;
    TextView checkedFlag;
    ImageView itemImage;
    RelativeLayout ritemInfo;
    LinearLayout litemInfoNoImg;
    RelativeLayout ritemType;
    RelativeLayout ritemOpenPriceFlag;

    // Variables
    private MenuItem menuItem;
    private Item item;
    private int width;
    private int height;
    private int width2X;
    private int height2X;
    private Boolean checked = false;
    /**
     * The badge letter shown for items whose subprocess type is "E".
     */
    private String PACKAGE_ITEM_SUBPROCESS_TYPE = "P";
    private FormGrp formGrp = null;
    /**
     * Becomes true once a move event leaves the tile, and is reset on each ACTION_DOWN.
     */
    boolean vMovedOut = false;

    private CultureManager cultureMng;

    DefaultApp defaultApp;

    public MenuItemView(Context context) {
        super(context);
        init();
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from both constructors and again at the start of init(MenuItem). If the form group
     * lookup throws, the exception is logged and formGrp keeps its previous value, which is null
     * on first run.
     */
    public void init(){

        setFocusable(true);
        setClickable(true);

        cultureMng = CultureManager.getInstance();

        try{
            formGrp = BasBL.getInstance().getFormGrpByFo();
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    public void init(MenuItem _menuItem){

        init();

        if(formGrp != null) {
            int fontsize = 12;
            if (formGrp.getFontSize() != null) {
                fontsize = formGrp.getFontSize();
            }

            String fontType = "roboto";
            if (!StringUtils.isEmpty(formGrp.getFontType())) {
                fontType = formGrp.getFontType();
            }
        }

        // A null _menuItem fails on getItem() right after.
        if(_menuItem != null ){
            this.setId(View.generateViewId());
        }

        menuItem = _menuItem;
        // Both calls run before any price is read below, so the displayed price reflects whatever
        // they set on the item.
        item = _menuItem.getItem();
        item.refresh();
        ItemBL.getInstance().setItemEventPriceEachDay(item);

        int w = MenuLayout.MENU_ITEM_WIDTH_UNIT * 1;
        int h = MenuLayout.MENU_ITEM_HEIGHT_UNIT * 1;
        int pw = 0;
        int ph = 0;
        // pw is 1 for a tile in the last CORRECTION_X columns, and only when CORRECTION_X is above
        // 1.
        if(menuItem.getLocx() >= MenuLayout.MENU_ITEM_COLS - MenuLayout.MENU_ITEM_CORRECTION_X
                && menuItem.getLocx() < MenuLayout.MENU_ITEM_COLS
                && MenuLayout.MENU_ITEM_CORRECTION_X > 1)
            pw = 1;
        if(menuItem.getLocy() >= MenuLayout.MENU_ITEM_ROWS - MenuLayout.MENU_ITEM_CORRECTION_Y
                && menuItem.getLocy() < MenuLayout.MENU_ITEM_ROWS
                && MenuLayout.MENU_ITEM_CORRECTION_Y > 1)
            ph = 1;

        int scaleX = 1;
        int scaleY = 1;

        String sizeType = menuItem.getSizeType();
        if(sizeType == null)
            sizeType = "0";

        // size type: 0 = 1x1, 1 = 2x1, 2 = 1x2, 3 = 2x2
        switch(Integer.parseInt(sizeType)){
            case 0:
                scaleX = 1;
                scaleY = 1;
                break;
            case 1:
                scaleX = 2;
                scaleY = 1;
                break;
            case 2:
                scaleX = 1;
                scaleY = 2;
                break;
            case 3:
                scaleX = 2;
                scaleY = 2;
                break;
        }

        int x = MenuLayout.MENU_ITEM_WIDTH_UNIT * menuItem.getLocx();
        int y = MenuLayout.MENU_ITEM_HEIGHT_UNIT * menuItem.getLocy();
        // Each widened column is shifted by the one extra pixel of every widened column before it.
        // For example, with COLS 6 and CORRECTION_X 2, locx 4 and 5 both get pw 1, but only locx 5
        // gets x += 1, so it starts at 5W+1, right where locx 4 ends.
        if(pw > 0 && menuItem.getLocx() > (MenuLayout.MENU_ITEM_COLS - MenuLayout.MENU_ITEM_CORRECTION_X)){
            x += menuItem.getLocx() - (MenuLayout.MENU_ITEM_COLS - MenuLayout.MENU_ITEM_CORRECTION_X);
        }
        if(ph > 0 && menuItem.getLocy() > (MenuLayout.MENU_ITEM_ROWS - MenuLayout.MENU_ITEM_CORRECTION_Y))
            y += menuItem.getLocy() - (MenuLayout.MENU_ITEM_ROWS - MenuLayout.MENU_ITEM_CORRECTION_Y);

        // The widened unit is multiplied by the span, and 10 px is taken off each dimension to
        // leave a gap between tiles. For example, with W 100, pw 1 and scaleX 2, the width is
        // 101*2-10 = 192.
        LayoutParams params = new LayoutParams((w + pw) * scaleX-10, (h + ph) * scaleY - 10);
        this.setLayoutParams(params);
        this.setTranslationX(x);
        this.setTranslationY(y);

        String itemName = item.getName0();
        // The overlay text holds the name and the formatted price on two lines and is underlined.
        String info = String.format("%s\n%s", itemName, cultureMng.currencyFormat(item.getPrice()));

        itemOver.setText(info);
        itemOver.setPaintFlags(itemOver.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
        String subprocessType = item.getSubprocessType();
        if(subprocessType.equals("S")){
            ritemType.setVisibility(View.VISIBLE);
            itemType.setText(subprocessType);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_orange);
        }
        else if(subprocessType.equals("M")){
            ritemType.setVisibility(View.VISIBLE);
            itemType.setText(subprocessType);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_purple);
        }
        else if(subprocessType.equals("E")){
            ritemType.setVisibility(View.VISIBLE);
            // Type "E" shows the package letter "P" rather than its own code.
            itemType.setText(PACKAGE_ITEM_SUBPROCESS_TYPE);
            ritemType.setBackgroundResource(R.drawable.row_menu_item_icon_yellow);
        }
        else
            ritemType.setVisibility(View.GONE);

        if(item.getOpenPriceFlag()){
            itemOpenPriceFlag.setText("O");
            ritemOpenPriceFlag.setVisibility(View.VISIBLE);
            ritemOpenPriceFlag.setBackgroundResource(R.drawable.row_menu_item_icon_green);
        }
        else
            ritemOpenPriceFlag.setVisibility(View.GONE);

        // Both info blocks are hidden first so that exactly one of them is shown, depending on
        // whether an image was set.
        ritemInfo.setVisibility(View.GONE);
        litemInfoNoImg.setVisibility(View.GONE);
        if(this.loadItemImage(item)){
            itemInfo.setText(item.getName0());
            itemInfoPrice.setText(cultureMng.currencyFormat(item.getPrice()));
            ritemInfo.setVisibility(View.VISIBLE);
        }
        else{
            itemInfoNoImg.setText(item.getName0());
            itemInfoNoImgPrice.setText(cultureMng.currencyFormat(item.getPrice()));
            litemInfoNoImg.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw pointer position is tested against the tile's global visible rectangle on every
        // event.
        int x = (int)event.getRawX();
        int y = (int)event.getRawY();

        Rect rect = new Rect();
        getGlobalVisibleRect(rect);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vMovedOut = false;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release counts as a hit only if it lands inside the tile and no earlier move went
            // outside. A miss re-applies the current checked value, so the state stays the same
            // but setChecked still hides the overlay.
            if(rect.contains(x, y) && !vMovedOut){
                if(itemImage.getVisibility() != View.VISIBLE) itemOver.setVisibility(View.INVISIBLE);
                setChecked(true);
                Log.d("ACTION_UP : ", "Hit x="+x+" y="+y);
            }
            else{
                if(itemImage.getVisibility() != View.VISIBLE) itemOver.setVisibility(View.INVISIBLE);
                setChecked(checked);
                Log.d("ACTION_UP : ", "Miss x="+x+" y="+y);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // a touch that leaves the view no longer counts as a hit
            if(!rect.contains(x, y)){
                vMovedOut = true;
                Log.d("ACTION_MOVE : ", "Miss x="+x+" y="+y);
            }

        }

        // Always defers to the parent as well, so normal click handling still runs after this
        // bookkeeping.
        return super.onTouchEvent(event);
    }

    public MenuItem getMenuItem() {
        return this.menuItem;
    }

    public void setMenuItem(MenuItem mItem) {
        this.menuItem = mItem;
    }

    public Item getItem() {
        return this.item;
    }

    public void setItem(Item _item) {
        this.item = _item;
    }

    public int getStoredWidth() {
        return width;
    }

    public void setStoredWidth(int sWidth) {
        this.width = sWidth;
    }

    public int getStoredHeight() {
        return height;
    }

    public void setStoredHeight(int sHeight) {
        this.height = sHeight;
    }

    public int getWidth2X() {
        return width2X;
    }

    public void setWidth2X(int _width2x) {
        this.width2X = _width2x;
    }

    public int getHeight2X() {
        return height2X;
    }

    public void setHeight2X(int _height2x) {
        this.height2X = _height2x;
    }

    public ImageView getItemImage(){ return itemImage; }

    public void setItemImage(ImageView iImage){ this.itemImage = iImage; }

    /**
     * Returns false without touching the image when the item has no image name, or when the
     * BasicSetting folder cannot be listed. Otherwise it sets whatever drawable it found and
     * returns true.
     */
    public boolean loadItemImage(Item _item){

        String filePath = _item.getImage0();
        Drawable bmpDrawable = null;
        if(!StringUtils.isEmpty(filePath)){
            // The cache lives on the application object and is keyed by item code, so tiles for
            // the same item share one drawable.
            bmpDrawable = defaultApp.menuItemImageList.get(_item.getItemCode());
            Bitmap bmp = null;

            if(bmpDrawable == null){

                List<File> filesDownload = null;

                File dir = new File(getContext().getExternalFilesDir(null).getAbsolutePath().concat("/BasicSetting/"));

                filesDownload = getDownloadedFileList(dir);

                if(filesDownload == null)
                    return false;

                // Compares file names only, ignoring subfolders. If several files share the name,
                // each is decoded and the last one found ends up in the cache.
                for (File f : filesDownload){

                    if(f.getName().equals(filePath)){

                        bmp = BitmapFactory.decodeFile(f.getPath());
                        bmpDrawable = new BitmapDrawable(getResources(), bmp);
                        defaultApp.menuItemImageList.put(_item.getItemCode(), bmpDrawable);
                    }
                }
            }

            itemImage.setImageDrawable(bmpDrawable);
            itemImage.setVisibility(VISIBLE);
            itemImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself the first time layout runs, so it fires
                            // only once per load.
                            itemImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
            );

            return true;
        }

        return false;
    }


    /**
     * Walks the folder tree depth-first and returns a flat list of the plain files in it. It
     * returns null when the folder itself cannot be listed.
     */
    public List<File> getDownloadedFileList(File path)
    {
        if (path.listFiles() == null)
            return null;

        List<File> ret = new ArrayList<>();

        for(File f: path.listFiles()) {

            if(f.isDirectory()) {
                ret.addAll(getDownloadedFileList(f));
            } else {
                ret.add(f);
            }
        }

        return ret;
    }



    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Hides the overlay text whether the tile is being checked or unchecked.
     */
    @Override
    public void setChecked(boolean _checked) {
        this.checked = _checked;
        itemOver.setVisibility(INVISIBLE);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
