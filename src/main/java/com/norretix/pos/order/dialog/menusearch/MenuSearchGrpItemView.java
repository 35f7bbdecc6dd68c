/*
 * Row view for one menu category: init() stores the group and styles this TextView as a 40dp-high,
 * left-aligned white label showing the group's name0, with a tinted background when the view is
 * selected.
 */
package com.norretix.pos.order.dialog.menusearch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.util.CommonUtil;

public class MenuSearchGrpItemView extends TextView {

    DefaultApp defaultApp;

    /**
     * Never assigned in this class, yet init() uses it for dp conversion, so instances must come
     * from MenuSearchGrpItemView_, which fills it.
     */
    CommonUtil commonUtil;

    private MenuGrp menuGrp;
    private final String TAG="MenuSearchGrpItemView";

    public MenuSearchGrpItemView( Context context ) {
        super(context);
    }

    public MenuSearchGrpItemView( Context context, AttributeSet attrs ){
        super(context, attrs);
    }

    // Getters and setters for the menu group
    public MenuGrp getMenuGrp() {
        return menuGrp;
    }
    public void setMenuGrp(MenuGrp menuGrp) {
        this.menuGrp = menuGrp;
    }

    public void init(MenuGrp menuGrp) {
        this.menuGrp = menuGrp;

        // The adapter recycles views, so init resets the background each time to match the current
        // selected state rather than a stale one.
        if (isSelected()) {
            this.setBackgroundResource(R.color.overlay50);
        } else {
            this.setBackgroundResource(android.R.color.transparent);
        }

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, commonUtil.convertDpToPixel(40));
        this.setLayoutParams(params);
        this.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        this.setPadding(commonUtil.convertDpToPixel(10),0,0,0);
        this.setText(this.menuGrp.getName0());
        this.setTextSize(16);
        this.setTextColor(Color.WHITE);
    }
}
