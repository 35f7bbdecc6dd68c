/*
 * Edits delivery addresses in a dialog made of three button grids: a paged grid of addresses, a
 * paged grid of details for the selected address, and a grid of hotkey entries. Background loads
 * fill allList and the hotkey address, and each grid cell is tied to a record by its locx/locy
 * column and row plus, in the paged grids, a locz page index. Clicking a cell makes it the editing
 * target and copies its text into addressTxt. The two text-change handlers then write the typed
 * text onto that button and into the matching record, creating a record when none exists yet.
 * Delete only flags records with setbDeleted and leaves them in the lists, and save passes the
 * edited objects to DeliverySaveDlgFragment.
 */
package com.norretix.pos.setting.deliveryaddress;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.UserDeliveryAddress;
import com.norretix.pos.dao.UserDeliveryAddressDetail;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressDlgFragment extends CommonDialogFragment {
    static final String TAG =  DeliveryAddressDlgFragment.class.getSimpleName();

    @ViewById(R.id.deliveryinform )
    TextView deliveryinform;
    @ViewById(R.id.addressName1 )
    TextView addressName1;
    @ViewById(R.id.addressName2 )
    TextView addressName2;
    @ViewById(R.id.textName )
    TextView textName;
    @ViewById(R.id.btnDel )
    Button btnDel;

    @ViewById(R.id.btnSave )
    Button btnSave;

    @ViewById(R.id.addressMyup )
    LinearLayout addressMyUp;

    @ViewById(R.id.addressMyDown )
    LinearLayout addressMyDown;

    @ViewById(R.id.addressDetailMyup )
    LinearLayout addressDetailMyUp;

    @ViewById(R.id.addressDetailMyDown )
    LinearLayout addressDetailMyDown;

    @ViewById(R.id.addressMyUpBtn )
    Button addressMyUpBtn;

    @ViewById(R.id.addressDetailMyupBtn )
    Button addressDetailMyupBtn;

    @ViewById(R.id.addressDetailMyDownBtn )
    Button addressDetailMyDownBtn;

    @ViewById(R.id.addressMyDownBtn )
    Button addressMyDownBtn;

    @ViewById(R.id.addressNum )
    TextView addressNum;

    @ViewById(R.id.addressDetailNum )
    TextView addressDetailNum;

    @ViewById(R.id.addressTxt)
    EditText addressTxt;

    /**
     * Address grid: ten buttons read as 5 columns by 2 rows, so a button's number is y * 5 + x for
     * a record's locx/locy.
     */
    @ViewById(R.id.addbnt0)
    Button addbnt0;

    @ViewById(R.id.addbnt1)
    Button addbnt1;

    @ViewById(R.id.addbnt2)
    Button addbnt2;

    @ViewById(R.id.addbnt3)
    Button addbnt3;

    @ViewById(R.id.addbnt4)
    Button addbnt4;

    @ViewById(R.id.addbnt5)
    Button addbnt5;

    @ViewById(R.id.addbnt6)
    Button addbnt6;

    @ViewById(R.id.addbnt7)
    Button addbnt7;

    @ViewById(R.id.addbnt8)
    Button addbnt8;

    @ViewById(R.id.addbnt9)
    Button addbnt9;

    /**
     * Detail grid: fifteen buttons read as 5 columns by 3 rows, numbered y * 5 + x like the
     * address grid.
     */
    @ViewById(R.id.addbntde0)
    Button addbntde0;

    @ViewById(R.id.addbntde1)
    Button addbntde1;

    @ViewById(R.id.addbntde2)
    Button addbntde2;

    @ViewById(R.id.addbntde3)
    Button addbntde3;

    @ViewById(R.id.addbntde4)
    Button addbntde4;

    @ViewById(R.id.addbntde5)
    Button addbntde5;

    @ViewById(R.id.addbntde6)
    Button addbntde6;

    @ViewById(R.id.addbntde7)
    Button addbntde7;

    @ViewById(R.id.addbntde8)
    Button addbntde8;

    @ViewById(R.id.addbntde9)
    Button addbntde9;

    @ViewById(R.id.addbntde10)
    Button addbntde10;

    @ViewById(R.id.addbntde11)
    Button addbntde11;

    @ViewById(R.id.addbntde12)
    Button addbntde12;

    @ViewById(R.id.addbntde13)
    Button addbntde13;

    @ViewById(R.id.addbntde14)
    Button addbntde14;

    /**
     * Hotkey grid: twelve buttons read as 4 columns by 3 rows, numbered y * 4 + x.
     */
    @ViewById(R.id.hotbnt0)
    Button hotbnt0;

    @ViewById(R.id.hotbnt1)
    Button hotbnt1;

    @ViewById(R.id.hotbnt2)
    Button hotbnt2;

    @ViewById(R.id.hotbnt3)
    Button hotbnt3;

    @ViewById(R.id.hotbnt4)
    Button hotbnt4;

    @ViewById(R.id.hotbnt5)
    Button hotbnt5;

    @ViewById(R.id.hotbnt6)
    Button hotbnt6;

    @ViewById(R.id.hotbnt7)
    Button hotbnt7;

    @ViewById(R.id.hotbnt8)
    Button hotbnt8;

    @ViewById(R.id.hotbnt9)
    Button hotbnt9;

    @ViewById(R.id.hotbnt10)
    Button hotbnt10;

    @ViewById(R.id.hotbnt11)
    Button hotbnt11;

    @ViewById(R.id.addressLayout)
    LinearLayout addressLayout;

    @ViewById(R.id.delivery_setting_title)
    View delivery_setting_title;

    @Bean
    DefaultApp defaultApp;
    @Bean
    CommonUtil commonUtil;
    /**
     * Every address record across all pages, edited in place by the text and delete handlers and
     * handed as a whole to the save dialog; stays null until addressLoad succeeds.
     */
    private List<UserDeliveryAddress> allList;
    /**
     * Single address record whose detail list holds the hotkey entries; null when the lookup found
     * none, which disables all hotkey editing in the text and delete handlers.
     */
    private UserDeliveryAddress userDeliveryAddrHotkey = null;
    List<UserDeliveryAddressDetail> userDeliveryAddrHotkeyDetail = null;
    /**
     * One-based page numbers of the address and detail grids; a record belongs to the shown page
     * when its locz equals the page minus one, so page 2 shows locz 1.
     */
    int addressNum1 = 1;
    int addressDetailNum1 =1;
    /**
     * Current editing target; which of these three is non-null decides where typed text and Delete
     * are applied.
     */
    Button btnSelected = null;
    Button btnSelectedDetail = null;
    Button btnSelectedHotkey = null;
    /**
     * Buttons currently drawn as selected, kept apart from the editing targets so the highlight
     * can be cleared even after a target is reset to null.
     */
    Button lastBtnSelected = null;
    Button lastBtnSelectedDetail = null;
    Button lastBbtnSelectedHotkey = null;
    /**
     * Static flag checked when the save dialog closes: false closes this dialog as well and is
     * then set back to true.
     */
    public static boolean IsShowChoiceDialog = true;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested on the dialog window before its content is
        // attached, which is why it happens here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    @AfterViews
    public void init(){
        // Loads data first, then disables page-up because the address grid starts on page 1.
        loadData();
        if(addressMyUpBtn != null){
            addressMyUpBtn.setEnabled(false);
        }
    }


    /**
     * Labels the fixed views through LanguageUtil using numeric text keys; textName is relabelled
     * later as the selection changes.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(new LangItem(deliveryinform, 5530),
                new LangItem(addressName1, 1263),
                new LangItem(addressName2, 5146),
                new LangItem(textName, 5530),
                new LangItem(btnDel, 1160),
                new LangItem(btnSave, 1237));


    }

    public void loadData() {
        addressLoad();
        initLang();
        loadHotKey();
    }

    @Background
    public void addressLoad() {
        try {
            allList = defaultApp.deliveryBL.getUserDeliveryAddressAll();
            refresh();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Background
    public void loadHotKey() {
        try{
            UserDeliveryAddress hotkeyAddress = defaultApp.deliveryBL.getUserDeliveryAddressHotkey();
            userDeliveryAddrHotkey = hotkeyAddress;
            if(userDeliveryAddrHotkey != null){
                userDeliveryAddrHotkeyDetail = hotkeyAddress.getUserDeliveryAddressDetails();
                for(int i=0;i<userDeliveryAddrHotkeyDetail.size();i++) {
                    UserDeliveryAddressDetail addressDetail = userDeliveryAddrHotkeyDetail.get(i);
                    // Hotkey details are placed by column and row only, with no page index; for
                    // example locx 1, locy 2 gives 2 * 4 + 1 = 9, the button hotbnt9.
                    Button button = getButtonByPosition(addressDetail.getLocx(), addressDetail.getLocy(),3);// get button position
                    if ((button) != null) {
                        button.setText(addressDetail.getName());
                    }
                }


            }
        }catch(Exception e){
            LogHelper.exception(e);
        }

    }


    /**
     * Blanks the text of all fifteen detail buttons; selection highlights are not changed.
     */
    public void addressDeliveryBtnReset() {
        addbntde0.setText("");
        addbntde1.setText("");
        addbntde2.setText("");
        addbntde3.setText("");
        addbntde4.setText("");
        addbntde5.setText("");
        addbntde6.setText("");
        addbntde7.setText("");
        addbntde8.setText("");
        addbntde9.setText("");
        addbntde10.setText("");
        addbntde11.setText("");
        addbntde12.setText("");
        addbntde13.setText("");
        addbntde14.setText("");
    }

    /**
     * Blanks the text of all ten address buttons before a page is redrawn.
     */
    public void addressBtnReset() {
        addbnt0.setText("");
        addbnt1.setText("");
        addbnt2.setText("");
        addbnt3.setText("");
        addbnt4.setText("");
        addbnt5.setText("");
        addbnt6.setText("");
        addbnt7.setText("");
        addbnt8.setText("");
        addbnt9.setText("");

    }

    /**
     * Redraws the address grid for the page in addressNum1 and also empties the detail grid, so
     * details stay blank until an address is picked again.
     */
    public void refresh() {

        addressBtnReset();
        addressDeliveryBtnReset();
        if (allList != null) {
            for (int i = 0; i < allList.size(); i++) {
                UserDeliveryAddress usertDeliveryaddr = allList.get(i);
                if(usertDeliveryaddr != null && usertDeliveryaddr.getLocz().equals(addressNum1 - 1)){
                    Button button = getButtonByPosition(usertDeliveryaddr.getLocx(), usertDeliveryaddr.getLocy(),1);// get button position
                    // Deleted records stay in allList but get no text, so their cell looks empty
                    // and can be typed into again.
                    if (button != null && !usertDeliveryaddr.isbDeleted()) {
                        button.setText(usertDeliveryaddr.getName());// set button text
                    }
                }

            }
        }
    }

    @AfterViews
    public void detailrefresh() {
        try {
            addressDeliveryBtnReset();
            if (btnSelected != null) {
                for (int i = 0; i < allList.size(); i++) {
                    UserDeliveryAddress userdelivery = allList.get(i);
                    if (userdelivery.getLocz().equals(addressNum1 - 1)) {
                        Button userDeliveryBtn = getButtonByPosition(userdelivery.getLocx(), userdelivery.getLocy(), 1);
                        if (btnSelected == userDeliveryBtn) {
                            List<UserDeliveryAddressDetail> deliveryAddrDetail = userdelivery.getUserDeliveryAddressDetails();
                            if (deliveryAddrDetail != null) {
                                for (int j = 0; j < deliveryAddrDetail.size(); j++) {
                                    UserDeliveryAddressDetail userDeliveryaddr = deliveryAddrDetail.get(j);
                                    if (userDeliveryaddr.getLocz().equals(addressDetailNum1 - 1)) {
                                        Button detailBtn = getButtonByPosition(userDeliveryaddr.getLocx(), userDeliveryaddr.getLocy(), 2);
                                        // A deleted address also flags each detail it draws as
                                        // deleted, so those details stay hidden and keep the flag
                                        // in allList.
                                        if (userdelivery.isbDeleted()) {
                                            userDeliveryaddr.setbDeleted(true);
                                        }
                                        if (detailBtn != null && !userDeliveryaddr.isbDeleted()) {
                                            detailBtn.setText(userDeliveryaddr.getName());
                                        }
                                    }
                                }
                            }
                            // Stops after the first record on the selected cell, so only one
                            // address's details are drawn.
                            return;
                        }
                    }
                }
            }
        }catch (Exception e){
            LogHelper.exception(e);
        }

    }


    // type 1: address buttons, type 2: address detail buttons, type 3: hotkey buttons
    public Button getButtonByPosition(int x, int y, int type) {
        String nameId = "addbnt";
        int columnCount = 5;
        if (type == 1) {
            nameId = "addbnt";
            columnCount = 5;
        } else if (type == 2) {
            nameId = "addbntde";
            columnCount = 5;
        } else if (type == 3) {
            nameId = "hotbnt";
            columnCount = 4;
        }
        Resources res = getResources();
        nameId += y * columnCount + x;
        res.getIdentifier(nameId, "id", getActivity().getPackageName());
        Button button = (Button) (this.getView().findViewById(res.getIdentifier(nameId, "id", getActivity().getPackageName())));

        return button;

    }

    /**
     * Highlights an address button and clears the highlights on the previous address button and on
     * any detail or hotkey button, so one selection is shown across the grids.
     */
    private void setSelectedBtn(Button btn) {
        if (lastBtnSelected != null && lastBtnSelected != btn) {
            lastBtnSelected.setSelected(false);
        }
        if (lastBtnSelectedDetail != null) {
            lastBtnSelectedDetail.setSelected(false);

        }
        if (lastBbtnSelectedHotkey != null) {
            lastBbtnSelectedHotkey.setSelected(false);
        }
        lastBtnSelected = btn;
        btn.setSelected(true);
    }

    /**
     * Moves only the detail highlight, leaving the address highlight on so the detail is shown
     * under its address.
     */
    private void setlastBtnSelectedDetail(Button btn) {
        if (lastBtnSelectedDetail != null && lastBtnSelectedDetail != btn) {
            lastBtnSelectedDetail.setSelected(false);
        }
        lastBtnSelectedDetail = btn;
        btn.setSelected(true);
    }

    /**
     * Selecting a hotkey clears every other highlight, matching ClickHotkey, which also drops the
     * address and detail targets.
     */
    private void setlastBtnSelectedHotkey(Button btn) {
        if (lastBbtnSelectedHotkey != null && lastBbtnSelectedHotkey != btn) {
            lastBbtnSelectedHotkey.setSelected(false);
        }
        //when a hotkey is selected, deselect the address and detail buttons
        if (lastBtnSelected != null) {
            lastBtnSelected.setSelected(false);
        }
        if (lastBtnSelectedDetail != null) {
            lastBtnSelectedDetail.setSelected(false);
        }
        lastBbtnSelectedHotkey = btn;
        btn.setSelected(true);
    }
    @UiThread // this method run with Ui thread
    @Click(R.id.exitSetting)
    public void onClickExitBtn() {
        dismiss();
    }


    @Click({R.id.addbnt0, R.id.addbnt1, R.id.addbnt2, R.id.addbnt3, R.id.addbnt4, R.id.addbnt5, R.id.addbnt6, R.id.addbnt7, R.id.addbnt8, R.id.addbnt9})
    public void onClickAddressDelivery(View v) {
        // The targets are set before addressTxt.setText, because setText fires both text handlers
        // and they route the text by these fields; with the detail target cleared, the copied text
        // is written back to this address.
        btnSelected = (Button) v;
        btnSelectedDetail = null;
        btnSelectedHotkey = null;
        // Blanks the detail grid and resets the detail pager to page 1, so the details drawn below
        // are always the first page of this address.
        addressDeliveryBtnReset();
        addressTxt.setText(btnSelected.getText());
        addressDetailNum1 = 1;
        addressDetailNum.setText("1");
        if(addressDetailMyupBtn != null) {
            addressDetailMyupBtn.setEnabled(false);
        }
        if(addressDetailMyDownBtn != null) {
            addressDetailMyDownBtn.setEnabled(true);
        }
        setSelectedBtn(btnSelected);
        textName.setText(LanguageUtil.getInstance().get(1263));
        try {
            // Repeats the detailrefresh drawing but does not stop at the first match, so if
            // several records sit on the same cell and page, all of their details are drawn.
            for (int i = 0; i < allList.size(); i++) {
                UserDeliveryAddress userdelivery = allList.get(i);
                if (userdelivery.getLocz().equals(addressNum1 - 1)) {
                    Button userDeliveryBtn = getButtonByPosition(userdelivery.getLocx(), userdelivery.getLocy(), 1);
                    if (btnSelected == userDeliveryBtn) {
                        List<UserDeliveryAddressDetail> deliveryAddrDetail = userdelivery.getUserDeliveryAddressDetails();
                        if (deliveryAddrDetail != null) {
                            for (int j = 0; j < deliveryAddrDetail.size(); j++) {
                                UserDeliveryAddressDetail userDeliveryaddr = deliveryAddrDetail.get(j);
                                if (userDeliveryaddr.getLocz().equals(addressDetailNum1 - 1)) {
                                    Button detailBtn = getButtonByPosition(userDeliveryaddr.getLocx(), userDeliveryaddr.getLocy(), 2);
                                    if (userdelivery.isbDeleted()) {
                                        userDeliveryaddr.setbDeleted(true);
                                    }
                                    if (detailBtn != null && !userDeliveryaddr.isbDeleted()) {
                                        detailBtn.setText(userDeliveryaddr.getName());
                                    }

                                }
                            }
                        }
                    }

                }
            }
        }catch (Exception e){
            LogHelper.exception(e);
        }

    }

    @Click({R.id.addbntde0, R.id.addbntde1, R.id.addbntde2, R.id.addbntde3, R.id.addbntde4, R.id.addbntde5, R.id.addbntde6, R.id.addbntde7, R.id.addbntde8, R.id.addbntde9,
            R.id.addbntde10, R.id.addbntde11, R.id.addbntde12, R.id.addbntde13, R.id.addbntde14})
    public void ClickAddressDetail(View v) {
        btnSelectedHotkey = null;
        if (btnSelected == null) {
            Toast.makeText(getActivity(), LanguageUtil.getInstance().get(7947), Toast.LENGTH_SHORT).show();
            return;
        } else if (btnSelected.getText().toString() == null || btnSelected.getText().toString().equals("")) {
            Toast.makeText(getActivity(), LanguageUtil.getInstance().get(7947), Toast.LENGTH_SHORT).show();
            return;
        }
        btnSelectedDetail = (Button) v;
        textName.setText(LanguageUtil.getInstance().get(5146));
        setlastBtnSelectedDetail(btnSelectedDetail);
        // Runs after btnSelectedDetail is set, so the copied text goes through the detail branch
        // of the text handlers.
        addressTxt.setText(btnSelectedDetail.getText());

    }

    @Click({R.id.hotbnt0, R.id.hotbnt1, R.id.hotbnt2, R.id.hotbnt3, R.id.hotbnt4, R.id.hotbnt5, R.id.hotbnt6, R.id.hotbnt7, R.id.hotbnt8, R.id.hotbnt9,
            R.id.hotbnt10, R.id.hotbnt11})
    public void ClickHotkey(View v) {
        // Choosing a hotkey drops the address and detail targets and resets both pagers to page 1,
        // with the page-up buttons disabled and the page-down buttons enabled to match.
        btnSelectedHotkey = (Button) v;
        btnSelected = null;
        btnSelectedDetail = null;
        addressNum1 = 1;
        addressNum.setText("1");
        addressDetailNum1 = 1;
        addressDetailNum.setText("1");
        if(addressMyUpBtn != null){
            addressMyUpBtn.setEnabled(false);
        }
        if(addressMyDownBtn != null) {
            addressMyDownBtn.setEnabled(true);
        }
        if(addressDetailMyupBtn != null) {
            addressDetailMyupBtn.setEnabled(false);
        }
        if(addressDetailMyDownBtn != null) {
            addressDetailMyDownBtn.setEnabled(true);
        }
        // Unlike the other two labels, this one is a fixed English string rather than a
        // LanguageUtil key.
        textName.setText("HotKey");
        setlastBtnSelectedHotkey(btnSelectedHotkey);
        addressTxt.setText(btnSelectedHotkey.getText());
        // Redraws page 1 of the addresses, since addressNum1 was just reset; this also blanks the
        // detail grid.
        refresh();

    }

    @AfterTextChange({R.id.addressTxt})
    public void onTextChangesonAddressTxt() {
        if(btnSelected != null && btnSelectedDetail == null){
            btnSelected.setText(addressTxt.getText());
        }
        else if(btnSelectedDetail != null){
            btnSelectedDetail.setText(addressTxt.getText());
        }
        else if(btnSelectedHotkey != null){
            btnSelectedHotkey.setText(addressTxt.getText());
        }
    }

    @TextChange({R.id.addressTxt})
    public void afterTextChangesonAddressTxt() {
        // Hotkey edits apply only while no address is selected, so a hotkey target left over after
        // paging still receives typed text.
        if(btnSelected == null && btnSelectedHotkey != null && userDeliveryAddrHotkey != null){
            String btnName = getView().getResources().getResourceEntryName(btnSelectedHotkey.getId());
            // The button number comes from its resource name; for example "hotbnt6" gives 6, so x
            // = 6 % 4 = 2 and y = 6 / 4 = 1.
            btnName = btnName.substring(btnName.indexOf("hotbnt")+6);
            int btnIndex = Integer.parseInt(btnName);
            int x = btnIndex % 4;
            int y = btnIndex / 4;
            userDeliveryAddrHotkeyDetail = userDeliveryAddrHotkey.getUserDeliveryAddressDetails();
            // Matches on column and row only and renames every matching detail; if no detail sits
            // at that cell, the text is not stored.
            for (int i = 0; i < userDeliveryAddrHotkeyDetail.size(); i++) {
                UserDeliveryAddressDetail detail = userDeliveryAddrHotkeyDetail.get(i);
                if (detail.getLocx() == x && detail.getLocy() == y) {
                    detail.setName(addressTxt.getText().toString());
                    userDeliveryAddrHotkeyDetail.set(i, detail);
                }
            }
        }
        else if(btnSelectedDetail == null && btnSelected != null){
            String btnName = getView().getResources().getResourceEntryName(btnSelected.getId());
            // For example "addbnt7" gives 7, so x = 7 % 5 = 2 and y = 7 / 5 = 1 on the current
            // page.
            btnName = btnName.substring(btnName.indexOf("addbnt")+6);
            int btnIndex = Integer.parseInt(btnName);
            int x = btnIndex % 5;
            int y = btnIndex / 5;
            boolean isCheck = false;
            for (int i = 0; i < allList.size(); i++) {
                UserDeliveryAddress address = allList.get(i);
                if (address.getLocx() == x && address.getLocy() == y && address.getLocz() == addressNum1 - 1) {
                    // Empty text leaves a matching record unchanged; clearing a cell is done
                    // through ClickDel's deleted flag instead.
                    if (addressTxt.getText().toString().equals("")) {
                    } else {
                        if (address.isbDeleted()) {
                            address.setbDeleted(false);
                        }
                        address.setName(addressTxt.getText().toString());
                        allList.set(i, address);
                        isCheck = true;
                    }
                }
            }
            // When no record sits at this cell and page and the text is non-empty, a new record is
            // appended. Its empty detail list lets the detail branch add entries to it.
            if (!isCheck) {
                UserDeliveryAddress addr = new UserDeliveryAddress();
                if (addressTxt.getText().toString().equals("")) {
                } else {
                    if (addr.isbDeleted()) {
                        addr.setbDeleted(false);
                    }
                    addr.setLocx(x);
                    addr.setLocy(y);
                    addr.setLocz(addressNum1 - 1);
                    addr.setName(addressTxt.getText().toString());
                    addr.setUserDeliveryAddressDetails(new ArrayList<UserDeliveryAddressDetail>());
                    allList.add(addr);

                }
            }

        }
        else if(btnSelected != null && btnSelectedDetail != null){
                // Both indices are parsed; for example "addbntde12" gives x1 = 12 % 5 = 2 and y1 =
                // 12 / 5 = 2, and the detail page comes from addressDetailNum1.
                String btnName = getView().getResources().getResourceEntryName(btnSelected.getId());
                btnName = btnName.substring(btnName.indexOf("addbnt")+6);
                int btnIndex = Integer.parseInt(btnName);
                int x = btnIndex % 5;
                int y = btnIndex / 5;
                String detailBtnName = getView().getResources().getResourceEntryName(btnSelectedDetail.getId());
                detailBtnName = detailBtnName.substring(detailBtnName.indexOf("addbntde")+8);
                int detailIndex = Integer.parseInt(detailBtnName);
                int x1 = detailIndex % 5;
                int y1 = detailIndex / 5;
                for (int i = 0; i < allList.size(); i++) {
                    UserDeliveryAddress address = allList.get(i);
                    if (address.getLocx() == x && address.getLocy() == y && address.getLocz() == addressNum1 - 1) {
                        boolean isCheck = false;
                        for (int j = 0; j < address.getUserDeliveryAddressDetails().size(); j++) {
                            UserDeliveryAddressDetail addressDetail = address.getUserDeliveryAddressDetails().get(j);
                            if (addressDetail != null && addressDetail.getLocx() == x1 && addressDetail.getLocy() == y1 && addressDetail.getLocz() == addressDetailNum1 - 1) {
                                if (addressTxt.getText().toString().equals("")) {
                                } else {
                                    if (addressDetail.isbDeleted()) {
                                        addressDetail.setbDeleted(false);
                                    }
                                    addressDetail.setName(addressTxt.getText().toString());
                                    address.getUserDeliveryAddressDetails().set(j, addressDetail);
                                    isCheck = true;
                                }
                            }
                        }
                        // A new detail is appended to the owning address only when no detail
                        // matched. If no address record exists for the selected cell, the text is
                        // not stored anywhere.
                        if (!isCheck) {
                            UserDeliveryAddressDetail addressDetail = new UserDeliveryAddressDetail();
                            if (addressTxt.getText().toString().equals("")) {
                            } else {
                                if (addressDetail.isbDeleted()) {
                                    addressDetail.setbDeleted(false);
                                }
                                addressDetail.setLocx(x1);
                                addressDetail.setLocy(y1);
                                addressDetail.setLocz(addressDetailNum1 - 1);
                                addressDetail.setName(addressTxt.getText().toString());
                                address.getUserDeliveryAddressDetails().add(addressDetail);

                            }
                        }
                    }

                }

        }

    }
    @Click(R.id.btnSave )
    public void ClickSave(View v) {

        DeliverySaveDlgFragment deliverySaveDlgFragment = DeliverySaveDlgFragment_.builder().build();

        deliverySaveDlgFragment.setAllList(allList);
        deliverySaveDlgFragment.setHotKey(userDeliveryAddrHotkey);
        deliverySaveDlgFragment.show(getFragmentManager(), "deliverySaveDlgFragmen");
        deliverySaveDlgFragment.setOnDismissListener(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                // Closes this dialog only when the static flag is false at the moment the save
                // dialog is dismissed, then resets the flag so later saves start from true.
                if(!IsShowChoiceDialog){
                    dismiss();
                    IsShowChoiceDialog = true;
                }
            }
        });

    }

    @FocusChange(R.id.addressTxt)
    public void focusChage(View v) {
        Log.d("Focus.............................", "Focus");
    }

    @Click(R.id.btnDel)
    public void ClickDel(View v) {

        addressTxt.setText("");
        if(btnSelected == null && btnSelectedHotkey != null && userDeliveryAddrHotkey != null){
            String btnName = getView().getResources().getResourceEntryName(btnSelectedHotkey.getId());
            btnName = btnName.substring(btnName.indexOf("hotbnt")+6);
            int btnIndex = Integer.parseInt(btnName);
            int x = btnIndex % 4;
            int y = btnIndex / 4;
            userDeliveryAddrHotkeyDetail = userDeliveryAddrHotkey.getUserDeliveryAddressDetails();
            for (int i = 0; i < userDeliveryAddrHotkeyDetail.size(); i++) {
                UserDeliveryAddressDetail detail = userDeliveryAddrHotkeyDetail.get(i);
                if (detail.getLocx() == x && detail.getLocy() == y) {
                    detail.setName("");
                    userDeliveryAddrHotkeyDetail.set(i, detail);
                    // Only the first hotkey detail at that cell is blanked.
                    return;
                }
            }
        }
        else if(btnSelectedDetail == null && btnSelected != null){
            String btnName = getView().getResources().getResourceEntryName(btnSelected.getId());
            btnName = btnName.substring(btnName.indexOf("addbnt")+6);
            int btnIndex = Integer.parseInt(btnName);
            int x = btnIndex % 5;
            int y = btnIndex / 5;
            for (int i = 0; i < allList.size(); i++) {
                UserDeliveryAddress address = allList.get(i);
                // Every address record at this cell and page is flagged deleted, and the grid is
                // redrawn after each one so the cell shows empty.
                if (address.getLocx() == x && address.getLocy() == y && address.getLocz() == addressNum1 - 1) {
                    address.setbDeleted(true);
                    refresh();

                }
            }
        }
        else if(btnSelected != null && btnSelectedDetail != null){
                String btnName = getView().getResources().getResourceEntryName(btnSelected.getId());
                btnName = btnName.substring(btnName.indexOf("addbnt")+6);
                int btnIndex = Integer.parseInt(btnName);
                int x = btnIndex % 5;
                int y = btnIndex / 5;
                String detailBtnName = getView().getResources().getResourceEntryName(btnSelectedDetail.getId());
                detailBtnName = detailBtnName.substring(detailBtnName.indexOf("addbntde")+8);
                int detailIndex = Integer.parseInt(detailBtnName);
                int x1 = detailIndex % 5;
                int y1 = detailIndex / 5;
                for (int i = 0; i < allList.size(); i++) {
                    UserDeliveryAddress address = allList.get(i);
                    if (address.getLocx() == x && address.getLocy() == y && address.getLocz() == addressNum1 - 1) {
                        List<UserDeliveryAddressDetail> listdetails = address.getUserDeliveryAddressDetails();
                        for (int j = 0; j < listdetails.size(); j++) {
                            UserDeliveryAddressDetail addressDetail = listdetails.get(j);
                            if (addressDetail != null && addressDetail.getLocx() == x1 && addressDetail.getLocy() == y1 && addressDetail.getLocz() == addressDetailNum1 - 1) {
                                // Flags the first matching detail and redraws the detail grid for
                                // the selected address, so the cell shows empty.
                                addressDetail.setbDeleted(true);
                                detailrefresh();
                                return;
                            }
                        }
                    }
                }

        }

    }

    @Click({R.id.addressMyUpBtn})
    public void addressMtUpBtn(View v) {
        // Paging drops the address and detail targets so later typing is not applied to a cell on
        // the new page; a hotkey target is kept.
        btnSelected = null;
        btnSelectedDetail = null;
        addressMyDownBtn.setEnabled(true);
        addressNum1--;
        addressNum.setText(Integer.toString(addressNum1));
        // The 1 to 3 page range is held only by disabling the up button on page 1 and the down
        // button on page 3; the page number itself is never clamped.
        if (addressNum1 == 1) {   //First
            addressMyUpBtn.setEnabled(false);
            if (lastBtnSelectedDetail != null) {
                lastBtnSelectedDetail.setSelected(false);
            }
            if (lastBtnSelected != null) {
                lastBtnSelected.setSelected(false);
            }

            refresh();

        } else {
            if (lastBtnSelectedDetail != null) {
                lastBtnSelectedDetail.setSelected(false);
            }
            if (lastBtnSelected != null) {
                lastBtnSelected.setSelected(false);
            }
            refresh();
        }

    }

    @Click(R.id.addressMyDownBtn )
    public void addressMyDownBtn(View v) {
        btnSelected = null;
        btnSelectedDetail = null;
        addressMyUpBtn.setEnabled(true);
        addressNum1++;
        addressNum.setText(Integer.toString(addressNum1));
        // Page 3 is the last address page, so page-down is disabled there.
        if (addressNum1 == 3) { // lastPage
            addressMyDownBtn.setEnabled(false);
            if (lastBtnSelectedDetail != null) {
                lastBtnSelectedDetail.setSelected(false);

            }
            if (lastBtnSelected != null) {
                lastBtnSelected.setSelected(false);
            }

            refresh();

        } else {
            if (lastBtnSelectedDetail != null) {
                lastBtnSelectedDetail.setSelected(false);

            }
            if (lastBtnSelected != null) {
                lastBtnSelected.setSelected(false);
            }

            refresh();
        }

    }

    @Click({R.id.addressDetailMyupBtn })
    public void addressDetailMyupBtn(View v) {
        // Detail paging keeps btnSelectedDetail, so further typing writes to the same cell on the
        // newly shown detail page.
        addressDetailMyDownBtn.setEnabled(true);
        addressDetailNum1--;
        addressDetailNum.setText(Integer.toString(addressDetailNum1));
        if (addressDetailNum1 == 1) {   //First
            addressDetailMyupBtn.setEnabled(false);
            if(lastBtnSelectedDetail != null) {
                lastBtnSelectedDetail.setSelected(false);
            }
            detailrefresh();
        }
        else {
            if(lastBtnSelectedDetail != null) {
                lastBtnSelectedDetail.setSelected(false);
            }

            detailrefresh();
        }
    }

    @Click(R.id.addressDetailMyDownBtn )
    public void addressDetailMyDownBtn(View v) {
        addressDetailMyupBtn.setEnabled(true);
        addressDetailNum1++;
        addressDetailNum.setText(Integer.toString(addressDetailNum1));
        // Page 3 is the last detail page; detailrefresh then draws that page for the selected
        // address, or only blanks the grid when none is selected.
        if (addressDetailNum1 == 3) { // lastPage
            addressDetailMyDownBtn.setEnabled(false);
            if(lastBtnSelectedDetail != null) {
                lastBtnSelectedDetail.setSelected(false);

            }
            detailrefresh();
        }
        else {
            if(lastBtnSelectedDetail != null) {
                lastBtnSelectedDetail.setSelected(false);
            }
            detailrefresh();
        }
    }







}
