/*
 * Positions and styles one menu-group toggle button on a fixed grid. init(MenuGrp) derives the
 * view's size and translation from the group's grid cell and sets the button text and colors. It
 * also sets the background color of the surrounding layout. menuGrpBtn and menuGrpBtnBg must
 * already be bound, which MenuGrpView_ does when it inflates, before init or the two
 * listener/check setters are called.
 */
package com.norretix.pos.order.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.MenuGrp;

public class MenuGrpView extends RelativeLayout {
    final String TAG = "MenuGrpView";

    ToggleButton menuGrpBtn;
    LinearLayout menuGrpBtnBg;
    private MenuGrp menuGrp;

    DefaultApp defaultApp;

    public MenuGrpView(Context context) {
        super(context);
    }

    public MenuGrpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuGrp getItemGrp() {
        return this.menuGrp;
    }

    public void init(MenuGrp _menuGrp){
        if(_menuGrp != null){
            // The button's view id comes from the group's _id string, and parseInt throws
            // NumberFormatException if that string is not a plain integer.
            menuGrpBtn.setId(Integer.parseInt(_menuGrp.get_id()));
        }
        menuGrp = _menuGrp;
        int w = MenuLayout.MENU_GRP_WIDTH_UNIT * 1;
        int h = MenuLayout.MENU_GRP_HEIGHT_UNIT * 1;
        int pw = 0;
        int ph = 0;
        // Only the last column and the last row are widened, by the correction constants, so the
        // grid can absorb leftover pixels there.
        if(menuGrp.getLocx() == MenuLayout.MENU_GRP_COLS - 1){
            pw = MenuLayout.MENU_GRP_CORRECTION_X;
        }
        if(menuGrp.getLocy() == MenuLayout.MENU_GRP_ROWS - 1){
            ph = MenuLayout.MENU_GRP_CORRECTION_Y;
        }
        int x = MenuLayout.MENU_GRP_WIDTH_UNIT * menuGrp.getLocx();
        int y = MenuLayout.MENU_GRP_HEIGHT_UNIT * menuGrp.getLocy();
        // This only applies when locx is COLS-1 and CORRECTION_X is above 1, and it then shifts x
        // by CORRECTION_X-1. For example, with COLS 5 and CORRECTION_X 3, a group at locx 4 gets
        // width W+3 and x = 4W+2.
        if(pw > 0 && menuGrp.getLocx() > (MenuLayout.MENU_GRP_COLS - MenuLayout.MENU_GRP_CORRECTION_X))
            x += menuGrp.getLocx() - (MenuLayout.MENU_GRP_COLS - MenuLayout.MENU_GRP_CORRECTION_X);
        if(ph > 0 && menuGrp.getLocy() > (MenuLayout.MENU_GRP_ROWS - MenuLayout.MENU_GRP_CORRECTION_Y))
            y += menuGrp.getLocy() - (MenuLayout.MENU_GRP_ROWS - MenuLayout.MENU_GRP_CORRECTION_Y);
        LayoutParams params = new LayoutParams(w + pw, h + ph);
        this.setLayoutParams(params);
        this.setTranslationX(x);
        this.setTranslationY(y);
        menuGrpBtn.setText(menuGrp.getName0());
        menuGrpBtn.setTextOn(menuGrp.getName0());
        menuGrpBtn.setTextOff(menuGrp.getName0());
        // ColorStateList takes the first matching state set, so the checked entry must come before
        // the empty catch-all. The text is white when checked and the group's font color
        // otherwise.
        int[][] states = new int[][] {
                new int[] { android.R.attr.checked},
                new int[] { }
        };

        // Colors are stored without the leading '#', and Color.parseColor throws
        // IllegalArgumentException on a malformed value.
        int[] colors = new int[] {
                getResources().getColor(R.color.white),
                Color.parseColor("#" + menuGrp.getFontColor())
        };

        ColorStateList myList = new ColorStateList(states, colors);
        menuGrpBtn.setTextColor(myList);
        menuGrpBtnBg.setBackgroundColor(Color.parseColor("#" + menuGrp.getColor()));
    }

    public void setChecked(boolean vChecK) {
        this.menuGrpBtn.setChecked(vChecK);
    }

    /**
     * Replaces the button's click listener, so only the last listener passed in stays active.
     */
    public void setOnToggleButtonListener(View.OnClickListener listner){
        menuGrpBtn.setOnClickListener(listner);
    }
}
