/*
 * Renders one item group as a single-line white text row with a fixed height of 40 dp and a
 * selection-dependent background. init copies the group's name into the row and must run after
 * commonUtil is set, which the subclass's constructor does.
 */
package com.norretix.pos.setting.changeprice;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.ItemGrp;
import com.norretix.pos.util.CommonUtil;

public class ItemSearchGrpItemView extends TextView {
    private final String TAG = "ItemSearchGrpItemView";

    DefaultApp defaultApp;

    CommonUtil commonUtil;

    private ItemGrp itemGrp;

    public ItemSearchGrpItemView(Context context) {
        super(context);
    }

    public ItemSearchGrpItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemGrp getItemGrp() { return itemGrp; }

    public void setItemGrp(ItemGrp itmeGrp) { this.itemGrp = itmeGrp; }

    /**
     * Called on every bind, including when a row is recycled, so the background and text are reset
     * each time. A null itemGrp fails at getName.
     */
    public void init(ItemGrp itemGrp) {
        this.itemGrp = itemGrp;

        // The overlay marks the selected group; otherwise the background is cleared so a reused
        // row does not keep an old highlight.
        if (isSelected()) {
            setBackgroundResource(R.color.overlay50);
        }
        else {
            setBackgroundResource(android.R.color.transparent);
        }

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, commonUtil.convertDpToPixel(40));

        this.setLayoutParams(lp);
        this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        this.setPadding(commonUtil.convertDpToPixel(10), 0, 0, 0);
        this.setText(this.itemGrp.getName());
        this.setTextSize(16);
        this.setTextColor(Color.WHITE);
    }
}
