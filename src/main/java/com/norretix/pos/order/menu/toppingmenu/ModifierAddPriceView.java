/*
 * Shows one add-price option as a centred, 50 dp tall text button. init derives a numeric view id
 * from the record's two section codes and looks up the display name through defaultApp.basBL using
 * the full add-section code. It then applies the text, background selector, size and text colour,
 * and keeps the record for getModifierAddpriceBase.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.ViewById;

public class ModifierAddPriceView extends AppCompatTextView {

    final String TAG = "ModifierAddPriceView";

    @ViewById
    ToggleButton setitemMemberTglBtn;

    @Bean
    CommonUtil commonUtil;

    @App
    DefaultApp defaultApp;

    private ModifierAddpriceBase modifierAddpriceBase;

    public ModifierAddPriceView(Context context) {
        super(context);
    }

    public ModifierAddPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ModifierAddpriceBase _modifierAddpriceBase) {

        // Any failure inside, such as a null code, a lookup returning null, or a code that is not
        // numeric once stripped, is logged and leaves the view partly set up.
        try {
            // replace removes every "BS" here and every "MA" in the add-section code below; e.g.
            // "BS01" and "MA05" become "01" and "05", joined to "0105" and parsed as id 105.
            String modifierGrpCode = _modifierAddpriceBase.getBusiSection().replace("BS", "");
            String modifierEntityCode = _modifierAddpriceBase.getAddSection().replace("MA", "");

            String resId = modifierGrpCode.concat(modifierEntityCode);
            setId(Integer.parseInt(resId));
            // The record is stored only after the id parses, so a parse failure leaves the
            // previous record in place.
            modifierAddpriceBase = _modifierAddpriceBase;

            BasD basD = defaultApp.basBL.getBasDByBasId(_modifierAddpriceBase.getAddSection());
            String name = basD.getName();
            setText(name);
            this.setBackgroundResource(R.drawable.selector_item_btn);
            setGravity(Gravity.CENTER);
            setTextSize(10);
            setHeight(commonUtil.convertDpToPixel(50));
            setTextColor(AppCompatResources.getColorStateList(getContext(), R.drawable.selector_item_btn_text_color));
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public ModifierAddpriceBase getModifierAddpriceBase() {
        return modifierAddpriceBase;
    }
}
