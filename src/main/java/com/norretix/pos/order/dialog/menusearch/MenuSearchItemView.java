/*
 * Result row showing one menu item's category name, its product name, and its price formatted by
 * the culture manager without a currency symbol. init() stores the MenuItem, which the fragment
 * reads back on tap, and fills the three labels.
 */
package com.norretix.pos.order.dialog.menusearch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.util.LanguageUtil;

public class MenuSearchItemView extends LinearLayout {

    /**
     * The three labels are assigned only by MenuSearchItemView_ after it inflates the row layout,
     * and init() needs them set.
     */
    TextView categoryName;

    TextView productName;

    TextView unitPrice;

    DefaultApp defaultApp;

    private MenuItem menuItem;
    private final String TAG="MenuSearchItemView";

    public MenuSearchItemView( Context context ) {
        super(context);
    }

    public MenuSearchItemView( Context context, AttributeSet attrs ){
        super(context, attrs);
    }

    // Getters and setters for the menu item
    public MenuItem getMenuItem() {
        return menuItem;
    }
    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public void init(MenuItem menuItem) {
        this.menuItem = menuItem;

        if (isSelected()) {
            this.setBackgroundResource(R.color.overlay10);
        } else {
            this.setBackgroundResource(android.R.color.transparent);
        }

        // Both the item's group and its Item are dereferenced, so neither may be null.
        categoryName.setText(menuItem.getMenuGrp().getName0());
        productName.setText(menuItem.getItem().getName0());
        unitPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(menuItem.getItem().getPrice()));
    }
}
