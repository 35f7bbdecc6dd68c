/*
 * Displays one kitchen memo as a toggle button labelled with the memo name. The button field is
 * bound by the ManualKitchenMemoView_ subclass after inflation, so init needs an instance built
 * that way. init derives a numeric view id from the memo's codes, and the adapter uses that id to
 * look up the toggle's checked state.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Kitchenmemo;

public class ManualKitchenMemoView extends RelativeLayout {
    final static String TAG = "KitchenmemoView";

    ToggleButton setitemMemberTglBtn;

    private Kitchenmemo kitchenmemo;

    DefaultApp defaultApp;

    public ManualKitchenMemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManualKitchenMemoView(Context context) {
        super(context);
    }

    public void init(Kitchenmemo kitchenmemo) {

        this.kitchenmemo = kitchenmemo;

        // The same name goes into the text, the off text and the on text, so the label does not
        // change when the button is toggled.
        String kitchenmemoNameLbl = kitchenmemo.getName();

        // Button id is the group code digits followed by the memo code digits
        int SetitemMemberBtnId = Integer.parseInt(kitchenmemo.getKitchenmemoGrpCode().replace("KG", "") + kitchenmemo.getKitchenmemoCode().replace("KM", ""));

        this.setitemMemberTglBtn.setId(SetitemMemberBtnId);
        this.setitemMemberTglBtn.setText(kitchenmemoNameLbl);
        this.setitemMemberTglBtn.setTextOff(kitchenmemoNameLbl);
        this.setitemMemberTglBtn.setTextOn(kitchenmemoNameLbl);
        this.setitemMemberTglBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
            }
        });
    }
}
