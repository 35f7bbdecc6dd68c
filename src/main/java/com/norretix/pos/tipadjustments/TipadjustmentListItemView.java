/*
 * Shows one sale payment as a row in the tip-adjustment list and reflects its selection state.
 * bind fills the ten text fields from a SaleAC and chooses the row background from settlement
 * state and tip amount. setChecked repaints the same background layout in orange or transparent,
 * so the most recent of bind and setChecked decides what is shown. The view fields are assigned by
 * the subclass after inflation and must be set before bind or toggleLayout is called.
 */
package com.norretix.pos.tipadjustments;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;

public class TipadjustmentListItemView extends LinearLayout implements Checkable {

    final private String TAG = "TipadjustmentListItemView";

    LinearLayout tipad_bg_layout;

    TextView tipad_no, tipad_receipt_num, tipad_date_time, tipad_payment_type, tipad_trout, tipad_gratuity_emp, tipad_base_amt, tipad_pre_gratuity, tipad_gratuity, tipad_total;

    DefaultApp _defaultApp;
    /**
     * Starts unchecked; setChecked repaints after changing it, toggle does not.
     */
    private boolean _checked = false;

    public TipadjustmentListItemView(Context context) {
        super(context);
    }

    public TipadjustmentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * pos is zero-based and shown one-based, so position 0 displays "1".
     */
    public void bind(int pos, SaleAC saleAC, MonetaryCalculator monetaryCalculator) {

        tipad_no.setText(Integer.toString(pos + 1));

        // Receipt number: first 8 characters of CheckLink, then the rest
        String hdate = saleAC.getSaleH().getCheckLink().substring(0, 8);
        // CheckLink must have at least 8 characters, or substring throws; an 11-character value
        // becomes its first 8 characters, "_", then its last 3.
        String hno = saleAC.getSaleH().getCheckLink().substring(8);
        String tipad_receipt_num_value = hdate + "_" + hno;

        tipad_receipt_num.setText(tipad_receipt_num_value);

        // A missing modification date leaves the column blank instead of failing in the formatter.
        if (saleAC.getModDate() != null) {
            tipad_date_time.setText(
                    DateFormat.format("MM/dd/yyyy", saleAC.getModDate())
            );
        } else {
            tipad_date_time.setText("");
        }

        BasD basd = saleAC.getPaymentSectionInfo();
        basd.refresh();
        String tipad_payment_type_value = saleAC.getPaymentSectionInfo().getName();
        // Case-sensitive match here, unlike the case-insensitive check below; a PY101 payment with
        // app type "3" shows "Offline C.C." instead of the section's name.
        if (saleAC.getPaymentSection().equals("PY101") && saleAC.getAppType().equals("3")) {
            tipad_payment_type_value = "Offline C.C.";
        }
        tipad_payment_type.setText(tipad_payment_type_value);
        // Card rows show their approval number, as the tip dialog does under the same header;
        // every other row gets an empty string.
        if (!"PY101".equalsIgnoreCase(saleAC.getPaymentSection())) {
            tipad_trout.setText("");
        } else {
            tipad_trout.setText(saleAC.getAppNum());
        }

        SaleTip saleTip = saleAC.getSaleTip();
        // Stays 0.0 when the sale has no SaleTip, so the tip and total columns still get a number.
        Double saletipPayamt = 0.0;
        if (saleTip != null) {
            saletipPayamt = saleTip.getPayamt().doubleValue();
        }

        Emp tipad_gratuity_emp_value = null;
        // The tip employee is shown only for a positive tip; zero, negative or no tip leaves the
        // column blank.
        if (saleTip != null && saletipPayamt > 0.0) {
            tipad_gratuity_emp_value = saleTip.getTipEmpInfo();
        }
        tipad_gratuity_emp.setText(tipad_gratuity_emp_value == null ? "" : tipad_gratuity_emp_value.getName0());

        tipad_base_amt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleAC.getPayamt()));

        tipad_pre_gratuity.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleAC.getPretip()));
        tipad_gratuity.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saletipPayamt));
        // Total is built in the caller's MonetaryCalculator, starting from the base amount and
        // adding the tip.
        tipad_total.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(
                monetaryCalculator.setValue(saleAC.getPayamt()).add(saletipPayamt).getValue())
        );

        // Order matters: a settled or end-closed sale is greyed even if it has a tip; otherwise
        // any non-zero tip, positive or negative, gets the adjusted-tip selector, and all other
        // rows the base one.
        if ((saleAC.getSettleEnd() != null && saleAC.getSettleEnd()) ||
                (saleAC.getSaleH() != null && "1".equals(saleAC.getSaleH().getEndcloseType()))) {
            //結帳後無法調整
            tipad_bg_layout.setBackgroundColor(getResources().getColor(R.color.grey6));
        } else if (saletipPayamt != null && saletipPayamt != 0) {
            tipad_bg_layout.setBackgroundResource(R.drawable.selector_tipadjustments_item_bg_adjust_tip);
        } else {
            tipad_bg_layout.setBackgroundResource(R.drawable.selector_tipadjustments_item_bg_base);
        }
    }

    /**
     * Same orange as the checked state, applied without changing _checked.
     */
    public void setBGColorSelected() {

        tipad_bg_layout.setBackgroundColor(Color.rgb(0xff, 0x9f, 0x51));

    }

    @Override
    public boolean isChecked() {
        return _checked;
    }

    @Override
    public void setChecked(boolean checked) {
        _checked = checked;
        toggleLayout();
    }

    /**
     * Flips only the flag; the background keeps its old look until setChecked or toggleLayout
     * runs.
     */
    @Override
    public void toggle() {
        _checked = !_checked;
    }

    public void toggleLayout() {
        // Unchecking paints transparent, which replaces whatever background bind had chosen.
        int backColor = Color.TRANSPARENT;

        if (_checked) {
            backColor = Color.rgb(0xff, 0x9f, 0x51);
        }
        tipad_bg_layout.setBackgroundColor(backColor);
    }

}
