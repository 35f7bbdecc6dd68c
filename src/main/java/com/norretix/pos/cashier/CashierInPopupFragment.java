/*
 * Shows a cash-in dialog where the user either counts notes and coins per denomination or types
 * one free amount, and passes the result to a callback set by the caller. Up to twelve
 * denomination rows are built from the monetary unit list. Each row pairs a label button, whose
 * tag holds the unit value, with a toggle that shows a count; the number pad or a tap on the label
 * changes that count. Selecting the free-amount toggle saves and zeroes the row counts, and
 * selecting a row again restores them while the typed amount is saved, so the total reflects one
 * mode at a time. The unit list and cashier-type flag must be set before the dialog is shown,
 * because init and onResume rebuild the rows from them; on OK the counts, the total and a cashier
 * type go to the callback and the dialog closes.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_cashierinpopup)
public class CashierInPopupFragment extends CommonDialogFragment implements View.OnClickListener {

    /**
     * One shared dialog instance; it is created by getInstance and reused every time the popup is
     * shown, until onDestroy releases it.
     */
    private static volatile CashierInPopupFragment instance;
    private static final String TAG = CashierInPopupFragment.class.getSimpleName();
    @Bean
    DefaultApp _defaultApp;
    @Bean
    CommonUtil _commonUtil;

    private DefaultActivity defaultActivity;
    @ViewById
    TextView cashierTitle;
    @ViewById
    TextView cashierin_total_label;
    @ViewById
    TextView cashierin_total;
    @ViewById
    ToggleButton cashierin_userinput;
    @ViewById
    TextView cashierin_userinput_label;
    @ViewById
    View cashierin_userinput_underline;
    @ViewById
    RadioGroup rgStaffBankerType;
    @ViewById
    RadioButton rbStaff;
    @ViewById
    RadioButton rbStore;

    @ViewById
    NumPadLayout numPadLayout;

    /**
     * Number of denomination rows in the layout. Rows are found by the ids
     * cashierin_label_btn1..12 and cashierin_item1..12, so this count must match the layout.
     */
    private static int CASHITEMCOUNT = 12;
    /**
     * Mode codes for resetUnitItemList: PUSH saves the row counts and zeroes them, and POP
     * restores them.
     */
    private static int PUSH_VALUE = 0;
    private static int POP_VALUE = 1;


    /**
     * Denominations from the caller. At most the first twelve are used, and they are shown in
     * reverse order.
     */
    private List<BasD> monetaryUnitList = null;
    /**
     * Visible label buttons in row order. Its size sets how many rows setTotalValue sums.
     */
    private List<Button> itemLabelBtnList = null;
    /**
     * Visible count toggles in row order, with the free-amount toggle appended last. This is the
     * order the OK key steps through.
     */
    private List<ToggleButton> itemToggleBtnList = null;
    /**
     * Values handed to the callback. Index 0 holds the typed amount and indexes 1 to 12 hold the
     * text of each row's count toggle, including empty text for hidden rows.
     */
    private List<String> unitList = null;
    /**
     * The toggle the number pad currently writes into. Only this one is left checked.
     */
    private ToggleButton currentSelectedBtn = null;
    /**
     * Row counts saved by a PUSH while the free amount is selected. They are stored in row order
     * and read back by position on POP.
     */
    private List<String> tempItemToggleBtnList = null;
    /**
     * Formatted free amount kept while a denomination row is selected. It is shown again when the
     * free-amount toggle is reselected.
     */
    private String tempUserInputValue = "0";
    /**
     * When true, the staff/store choice is hidden and the plain cashier type is always reported.
     */
    private boolean isCashierTypeCashier = false;

    /**
     * Receives the list [units, total, type]. If it is null, OK only closes the dialog.
     */
    private DoCallback cashierInCallback;

    public void setCallback(DoCallback callback) {
        cashierInCallback = callback;
    }

    /**
     * Results are packed in a fixed order the receiver must read by position: units list, total,
     * then cashier type, which may be null.
     */
    private void doCallback(List<String> units, Double total, String storeType) {
        if (cashierInCallback != null) {
            List<Object> params = new ArrayList<Object>();

            params.add(units);
            params.add(total);
            params.add(storeType);
            cashierInCallback.callback(params);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before content is attached to the dialog window.
        // Returning null leaves the view to the layout named in @EFragment.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it; only the Exit or OK buttons dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    @Override
    public void onResume() {
        // Each resume rebuilds every row, so counts entered before a pause are reset to zero, and
        // the drawer is opened again.
        super.onResume();
        initLang();
        initWidget();
        openCashDrawer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity reference is set only when the instance is created, so it is dropped here.
        defaultActivity = null;
        synchronized (CashierInPopupFragment.class) {
            // The shared instance is cleared only if it is still this one, so a newer instance
            // created in the meantime is kept.
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every view registered here is a Button (ToggleButton extends it). The two toggle tags
        // select the tapped field. Any other tag belongs to a label button, whose tag holds its
        // unit value, and tapping it adds one to that row's count.
        Button btn = (Button)v;
        String tag = btn.getTag().toString();

        if (tag.equalsIgnoreCase("cashierinitem") || tag.equalsIgnoreCase("userinput")){
            setCurrentSelectedToggleBtn((ToggleButton)v);
        }
        else
        {
            cashierinLableBtnClickProcess(btn);
        }
    }

    @AfterViews
    public void init() {
        initLang();
        initWidget();

        numPadLayout.setShowMsgLayout(false);
        numPadLayout.setTargetView(currentSelectedBtn);
        numPadLayout.setCurrencyMode(false);
        numPadLayout.setOKText(LanguageUtil.getInstance().get(1349));
        numPadLayout.setInputMaxLength(3);
        // OK keeps the typed text as the toggle's off text and moves to the next field. After the
        // last row it moves to the free amount, and from there it wraps back to row 1.
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                String value;
                value = currentSelectedBtn.getText().toString();
                currentSelectedBtn.setTextOff(value);
                currentSelectedBtn.setText(value);

                setNextItemBtnSelect();

            }
        });
        // Runs on each pad input. The current toggle text is copied into its on and off texts, and
        // the total is recalculated.
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                if (currentSelectedBtn == cashierin_userinput)
                {
                    // The typed amount becomes the toggle's on and off text as well, so tapping the
                    // selected field again keeps it.
                    setCurrentSelectedToggleBtnText(currentSelectedBtn.getText().toString());
                    setTotalValue();
                }
                else
                {
                    String value = currentSelectedBtn.getText().toString();

                    currentSelectedBtn.setTextOn(value);
                    currentSelectedBtn.setTextOff(value);
                    currentSelectedBtn.setText(value);

                    // When the pad reports zero, the row is forced to show "0" whatever text it
                    // held, so setTotalValue can parse it.
                    if(result.compareTo(0d) == 0)
                    {
                        currentSelectedBtn.setTextOn("0");
                        currentSelectedBtn.setTextOff("0");
                        currentSelectedBtn.setText("0");
                    }

                    setTotalValue();
                }

            }
        });

        // In cashier mode the staff/store choice does not apply, and onOkBtnClick does not read
        // it.
        if (isCashierTypeCashier){
            rgStaffBankerType.setVisibility(View.GONE);
        }
    }


    @Click
    public void onExitBtnClick() {

        dismiss();

    }

    @Click
    public void onOkBtnClick() {

        // unitList is filled from the fields before the total is read.
        makeUnitList();

        // The total is parsed back from its display text with grouping commas removed. For
        // example, "1,250.00" gives 1250.0.
        Double totalUnitValue = Double.valueOf(cashierin_total.getText().toString().replace(",", ""));

        String cashierType = null;
        // Cashier mode always uses the cashier type. Otherwise the checked radio button decides,
        // and if neither is checked the type passed on is null.
        if (isCashierTypeCashier)
        {
            cashierType = CashierBL.CASHIER_TYPE_CASHIER;
        }
        else {
            if (rbStaff.isChecked()) {
                cashierType = CashierBL.CASHIER_TYPE_STAFFBANK;
            } else if (rbStore.isChecked()) {
                cashierType = CashierBL.CASHIER_TYPE_STAFFBANK_STOREMONEY;
            }
        }

        doCallback(unitList, totalUnitValue, cashierType);


        dismiss();
    }

    private void openCashDrawer() {

        try{
            // A drawer failure is only logged, so the popup still opens.
            DeviceController.getInstance().openCashBox();
        }
        catch (Exception e) {
            LogHelper.exception(e);
        }
    }




    /**
     * Index 0 gets the typed amount as a Double string (for example "150.0"), and indexes 1 to 12
     * get each row's count text as shown, so hidden rows give empty strings. unitList must already
     * have its 13 entries from initWidget, because set only replaces existing slots.
     */
    private void makeUnitList()
    {
        View v = getView();

        String itemmBtnID, unitCountValue;
        int index, resourceID;
        ToggleButton toggleBtn;
        Double userinput;

        userinput = _commonUtil.currencyStringToDouble(cashierin_userinput.getText().toString(), true);

        unitList.set(0, userinput.toString());

        for (index = 1; index <= CASHITEMCOUNT; index++)
        {
            itemmBtnID = "cashierin_item" + index;
            resourceID = getResources().getIdentifier(itemmBtnID, "id", "com.norretix.pos");
            toggleBtn = v.findViewById(resourceID);

            unitCountValue = toggleBtn.getText().toString();
            unitList.set(index, unitCountValue);
        }


    }


    /**
     * Maps the label to its count toggle by renaming the id, for example cashierin_label_btn4 to
     * cashierin_item4. It then selects that toggle, adds one to its count (a count of "2" becomes
     * "3") and recomputes the total.
     */
    private void cashierinLableBtnClickProcess(Button labelBtn){

        String itemBtnId = "";
        String itemString = "";
        ToggleButton toggleBtn;
        int resourceID, count;
        View v;

        itemBtnId = this.getResources().getResourceName(labelBtn.getId()).replace("cashierin_label_btn",  "cashierin_item");

        v = getView();
        resourceID = getResources().getIdentifier(itemBtnId, "id", "com.norretix.pos");
        toggleBtn = v.findViewById(resourceID);

        if (toggleBtn != null) {
            setCurrentSelectedToggleBtn(toggleBtn);

            itemString = currentSelectedBtn.getText().toString();
            // The count text must be a plain integer. Only visible rows have click listeners, and
            // their counts start at "0".
            count = Integer.parseInt(itemString);
            count++;
            itemString = Integer.toString(count);

            setCurrentSelectedToggleBtnText(itemString);
            setTotalValue();
        }
    }

    /**
     * A null list is ignored, and any list set earlier is kept.
     */
    public void setMonetaryUnitList(List<BasD> unitList){

        if (unitList != null){

            monetaryUnitList = unitList;
        }

    }

    public void setIsCashierTypeCashier(boolean isCashierTypeCashier){
        this.isCashierTypeCashier = isCashierTypeCashier;
    }

    private void initFragment(Context context) {
        defaultActivity = (DefaultActivity) context;
    }

    /**
     * Set current selected toggle button
     *
     * @param toggleBtn: Current selected toggle button
     */
    private void setCurrentSelectedToggleBtn(ToggleButton toggleBtn)
    {
        // The previous field is unchecked and greyed. Its shown text is fixed as both its on and
        // off text, so the toggle keeps that text when its checked state changes.
        if (currentSelectedBtn != null)
        {
            currentSelectedBtn.setChecked(false);
            currentSelectedBtn.setTextOn(currentSelectedBtn.getText());
            currentSelectedBtn.setTextOff(currentSelectedBtn.getText());
            currentSelectedBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.grey3));

            // When the free amount is left for a row, the saved row counts come back. The typed
            // amount is stored in currency format in tempUserInputValue, and the field is set to 0
            // so the total counts only rows. For example, a typed 150 is saved formatted and the
            // field then shows 0.
            if (currentSelectedBtn == cashierin_userinput && toggleBtn != cashierin_userinput)
            {
                setLabelUnderLineColor(cashierin_userinput_underline, false);

                resetUnitItemList(POP_VALUE);

                tempUserInputValue = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(NumberConvertUtil.convertStringToDouble(cashierin_userinput.getText().toString()));

                cashierin_userinput.setText("0");
                cashierin_userinput.setTextOn("0");
                cashierin_userinput.setTextOff("0");
            }
        }

        // Runs when user input becomes selected, including the first selection from initWidget. The
        // PUSH must come before the saved amount is shown again.
        if (toggleBtn == cashierin_userinput && currentSelectedBtn != cashierin_userinput)
        {
            resetUnitItemList(PUSH_VALUE);

            cashierin_userinput.setText(tempUserInputValue);
            cashierin_userinput.setTextOn(tempUserInputValue);
            cashierin_userinput.setTextOff(tempUserInputValue);
        }

        currentSelectedBtn = toggleBtn;

        currentSelectedBtn.setChecked(true);

        currentSelectedBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        // The free amount takes currency input with a maximum length of 9. A row count takes a
        // maximum length of 3, so counts go up to 999.
        if (currentSelectedBtn == cashierin_userinput)
        {
            setLabelUnderLineColor(cashierin_userinput_underline, true);
            numPadLayout.setCurrencyMode(true);
            numPadLayout.setInputMaxLength(9);
        }
        else
        {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(3);
        }
        numPadLayout.setTargetView(currentSelectedBtn);
        // The total is recomputed for the new mode; for example, switching to the free amount
        // shows that amount alone.
        setTotalValue();
    }

    private void setLabelUnderLineColor(View view, boolean isChecked) {
    }

    /**
     * Set text of current selected toggle button
     *
     * @param textValue: Text value of current selected toggle button
     */
    private void setCurrentSelectedToggleBtnText(String textValue){
        // Text, on text and off text are set together, so checking or unchecking the toggle does
        // not bring back stale text. Nothing happens if no field is selected.
        if (currentSelectedBtn != null){
            currentSelectedBtn.setText(textValue);
            currentSelectedBtn.setTextOn(textValue);
            currentSelectedBtn.setTextOff(textValue);
        }
    }


    /**
     * Set cashier in total value
     */
    private void setTotalValue(){

        View v = getView();
        Button btn;
        String labelBtnID, itemBtnID;
        int resourceID, index;
        Double totalValue = 0.00, value, count;
        String formattedValue;
        ToggleButton toggleBtn;


        // With the free amount selected, the total is that amount alone. Otherwise it is the sum
        // of unit value times count over the visible rows; for example, units 1,000 and 500 with
        // counts 2 and 3 give 2000 + 1500 = 3500.
        if (currentSelectedBtn == cashierin_userinput){
            totalValue = Double.parseDouble(cashierin_userinput.getText().toString().replace(",",""));
        }
        else{

            // Rows are read by id 1..n, where n is the number of visible labels, matching the
            // order initWidget filled them.
            for (index = 1; index <= itemLabelBtnList.size(); index++){

                labelBtnID = "cashierin_label_btn" + index;
                resourceID = getResources().getIdentifier(labelBtnID, "id", "com.norretix.pos");
                btn = v.findViewById(resourceID);
                value = Double.parseDouble(btn.getTag().toString().replace(",",""));

                itemBtnID = "cashierin_item" + index;
                resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
                toggleBtn = v.findViewById(resourceID);
                count = 0.00;
                count = Double.parseDouble(toggleBtn.getText().toString().replace(",",""));

                totalValue += (value * count);
            }
        }

        // The sum goes through MonetaryCalculator and is formatted without a currency symbol.
        // onOkBtnClick later parses this text back.
        formattedValue = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((new MonetaryCalculator(totalValue)).getValue());

        cashierin_total.setText(formattedValue);
    }

    /**
     * Set next item button (toggle button) selected
     */
    private void setNextItemBtnSelect(){

        ToggleButton btn;
        int index, nextcount;

        // Finds the current toggle in itemToggleBtnList and selects the next one, wrapping at the
        // end. With three rows the list is item1, item2, item3, free amount (size 4): item3 at
        // index 2 moves to index 3, and the free amount moves to index 4 % 4 = 0, which is item1.
        // A toggle not found in the list leaves the selection unchanged.
        if (currentSelectedBtn != null){
            for (index = 0; index < itemToggleBtnList.size(); index++){

                btn = itemToggleBtnList.get(index);
                if (btn.equals(currentSelectedBtn)){
                    nextcount = (index + 1) % itemToggleBtnList.size();

                    btn = itemToggleBtnList.get(nextcount);

                    setCurrentSelectedToggleBtn(btn);
                    break;
                }
            }

        }
    }


    /**
     * Init widget
     */
    private void initWidget(){

        // Every list is recreated, so each call discards earlier counts and the earlier selection.
        itemLabelBtnList = new ArrayList<Button>();
        itemToggleBtnList = new ArrayList<ToggleButton>();
        tempItemToggleBtnList = new ArrayList<String>();
        unitList = new ArrayList<String>();
        // unitList gets one slot for the free amount plus one per row, 13 in all, which
        // makeUnitList overwrites by index.
        unitList.add("0.00");
        List<Button> tempLableBtnList = new ArrayList<Button>();
        List<ToggleButton> tempItemToggleBtnList = new ArrayList<ToggleButton>();

        View v = getView();

        String labelBtnID, itemBtnID;
        List<BasD> monetaryUnitList;
        int resourceID, index, monetaryUnitSize;
        Button btn;
        ToggleButton toggleBtn;
        BasD data;

        // Every row starts hidden, blank and disabled. Only rows that get a denomination below are
        // shown.
        for (index = 1; index <= CASHITEMCOUNT; index++){

            labelBtnID = "cashierin_label_btn" + index;
            resourceID = getResources().getIdentifier(labelBtnID, "id", "com.norretix.pos");
            btn = v.findViewById(resourceID);
            if (btn != null) {

                btn.setText("");

                btn.setVisibility(View.INVISIBLE);
                tempLableBtnList.add(btn);
            }

            itemBtnID = "cashierin_item" + index;
            resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
            toggleBtn = v.findViewById(resourceID);
            if (toggleBtn != null) {

                // This tag marks a count toggle for onClick.
                toggleBtn.setTag("cashierinitem");

                toggleBtn.setText("");
                toggleBtn.setTextOn("");
                toggleBtn.setTextOff("");
                toggleBtn.setVisibility(View.INVISIBLE);
                toggleBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.grey3));
                toggleBtn.setEnabled(false);
                toggleBtn.setChecked(false);
                tempItemToggleBtnList.add(toggleBtn);
            }

            unitList.add("0");
        }

        monetaryUnitList = this.monetaryUnitList;

        if (monetaryUnitList != null && monetaryUnitList.size() > 0){
            // At most twelve units are used, and they are placed in reverse: with units [A, B, C],
            // row 1 gets C, row 2 gets B and row 3 gets A. Each label's tag is the unit's data1
            // value, which setTotalValue parses as the unit amount.
            monetaryUnitSize = (this.monetaryUnitList.size() < CASHITEMCOUNT) ? this.monetaryUnitList.size() : CASHITEMCOUNT;

            for (index = 0; index < monetaryUnitSize; index++){
                data = this.monetaryUnitList.get(monetaryUnitSize - index - 1);

                btn = tempLableBtnList.get(index);

                btn.setTag(data.getData1());
                btn.setText(data.getName());

                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(this);

                itemLabelBtnList.add(btn);

                toggleBtn = tempItemToggleBtnList.get(index);

                toggleBtn.setText("0");
                toggleBtn.setTextOn("0");
                toggleBtn.setTextOff("0");
                toggleBtn.setEnabled(true);
                toggleBtn.setVisibility(View.VISIBLE);
                toggleBtn.setOnClickListener(this);

                itemToggleBtnList.add(toggleBtn);
            }
        }

        toggleBtn = v.findViewById(R.id.cashierin_userinput);
        toggleBtn.setTag("userinput");
        toggleBtn.setOnClickListener(this);

        itemBtnID = "cashierin_item1";
        resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
        toggleBtn = v.findViewById(resourceID);

        String temp = "0";
        tempUserInputValue = temp;

        cashierin_total.setText(temp);
        cashierin_userinput.setText(temp);
        cashierin_userinput.setTextOn(temp);
        cashierin_userinput.setTextOff(temp);

        // The free amount is appended last, so the OK key reaches it after the final row.
        itemToggleBtnList.add(cashierin_userinput);

        // Clearing the selection makes the call below treat the free amount as newly selected.
        // That call PUSHes the freshly zeroed row counts and shows "0".
        currentSelectedBtn = null;
        setCurrentSelectedToggleBtn(cashierin_userinput);
    }

    /**
     * Reset unit item list when user input number
     *
     * @param type: type of button selection
     */
    private void resetUnitItemList(int type){

        View v = getView();
        String itemBtnID;
        int index, resourceID;
        ToggleButton toggleBtn;
        List<BasD> monetaryUnitList;
        int monetaryUnitSize;
        String value = "0";

        // PUSH saves each visible row's count text in row order and then sets the row to "0".
        if (type == PUSH_VALUE) {

            monetaryUnitList = this.monetaryUnitList;

            if (monetaryUnitList != null && monetaryUnitList.size() > 0) {
                monetaryUnitSize = (this.monetaryUnitList.size() < CASHITEMCOUNT) ? this.monetaryUnitList.size() : CASHITEMCOUNT;

                for (index = 1; index <= monetaryUnitSize; index++) {

                    itemBtnID = "cashierin_item" + index;
                    resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
                    toggleBtn = v.findViewById(resourceID);

                    if (toggleBtn != null) {

                        value = toggleBtn.getText().toString();
                        tempItemToggleBtnList.add(value);

                        toggleBtn.setTag("cashierinitem");

                        toggleBtn.setText("0");
                        toggleBtn.setTextOn("0");
                        toggleBtn.setTextOff("0");
                    }
                }
            }

        }
        else if (type == POP_VALUE){

            // POP writes the saved counts back by position and then empties the saved list. It
            // relies on an earlier PUSH having saved one value per row.
            monetaryUnitList = this.monetaryUnitList;

            if (monetaryUnitList != null && monetaryUnitList.size() > 0) {
                monetaryUnitSize = (this.monetaryUnitList.size() < CASHITEMCOUNT) ? this.monetaryUnitList.size() : CASHITEMCOUNT;

                for (index = 1; index <= monetaryUnitSize; index++) {

                    itemBtnID = "cashierin_item" + index;
                    resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
                    toggleBtn = v.findViewById(resourceID);

                    if (toggleBtn != null) {

                        value = tempItemToggleBtnList.get(index - 1);
                        toggleBtn.setTag("cashierinitem");

                        toggleBtn.setText(value);
                        toggleBtn.setTextOn(value);
                        toggleBtn.setTextOff(value);
                    }
                }
            }

            tempItemToggleBtnList.clear();
        }
    }

    private void initLang() {
        // Sets the title, the total label and the free-amount label from language text ids.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(cashierTitle, 1347),
                new LangItem(cashierin_total_label, 1585),
                new LangItem(cashierin_userinput_label, 6478));
    }

    /**
     * Double-checked creation on the volatile field. The context is stored only when the instance
     * is created; later calls ignore their context until onDestroy releases the instance.
     */
    public static CashierInPopupFragment getInstance(Context context) {
        if (instance == null) {
            synchronized (CashierInPopupFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = CashierInPopupFragment_.builder().build();
                    // The no-title style is set once, on the new instance, before it is first
                    // shown.
                    instance.setStyle(STYLE_NO_TITLE, 0);
                    instance.initFragment(context);
                }
            }
        }

        return instance;
    }



    /**
     * Receivers get the list built by doCallback and must cast each element according to its
     * position.
     */
    public interface DoCallback {
        void callback(List<Object> params);
    }
}
