/*
 * Shows one row of the price-change search list, with category name, product name, current price
 * and an optional new price. The four text views are bound by the subclass after it inflates the
 * row layout. init must therefore come after that binding, or it fails on a null view.
 */
package com.norretix.pos.setting.changeprice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.Item;
import com.norretix.pos.util.LanguageUtil;

public class ItemSearchItemView extends LinearLayout {
    private final String TAG = "ItemSearchItemView";

    DefaultApp defaultApp;

    private Item item;

    TextView categoryName;
    TextView productName;
    TextView unitPrice;
    TextView changePrice;

    public ItemSearchItemView(Context context) {
        super(context);
    }

    public ItemSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Item getItem() { return item; }

    public void setItem(Item item) { this.item = item; }

    /**
     * Re-run on every bind, so each field is overwritten. Both prices are formatted through the
     * current culture manager without a currency symbol.
     */
    public void init(Item item, Double changePriceValue) {
        this.item = item;

        if (isSelected()) {
            this.setBackgroundResource(R.color.overlay10);
        }
        else {
            this.setBackgroundResource(android.R.color.transparent);
        }

        // The item must have a group, because getItemGrp().getName() fails otherwise.
        categoryName.setText(item.getItemGrp().getName());
        productName.setText(item.getName0());
        unitPrice.setText(
                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(item.getPrice())
        );

        // With no pending change, the text is cleared; otherwise a recycled row would keep another
        // item's new price.
        if (changePriceValue != null) {
            changePrice.setText(
                    LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(changePriceValue)
            );
        }
        else {
            changePrice.setText("");
        }
    }
}
