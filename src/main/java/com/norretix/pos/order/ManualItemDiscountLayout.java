/*
 * Shows a paged grid of discount-unit toggle buttons and two discount-type toggles for one order
 * item, and reports the chosen discount through an ICallback<OrderItemDiscount>. init wires the
 * pager callbacks and loads the discount units into the ViewPager2Ex list as one BasDArr per page.
 * setOrderItem then shows the item's current type and section on the toggles. Each unit or type
 * click first copies the order item with the proposed discount and asks
 * ManualLayout.getOrderCheck() whether it is allowed, showing an error dialog instead of calling
 * back when it is not. A touch-down disables the type buttons and pager until a later click or
 * page change enables them again, and an optional ICallbackToAct hears of touches and clicks.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BasDArr;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.OrderItemDiscount;
import com.norretix.pos.order.manual.ManualLayout;
import com.norretix.pos.util.ButtonGroupToggler;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.ToggleButtonGroupToggler;
import com.norretix.pos.view.ViewPager2Ex;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup
public class ManualItemDiscountLayout extends LinearLayout {
    final static private String TAG = ManualItemDiscountLayout.class.getSimpleName();
    /**
     * Each page row has 20 buttons in dcUnitBtnIdList, and index 0 is the clear button, so 19
     * units fit on one page.
     */
    final public int DC_UNIT_PER_PAGE = 19;

    Context _context;
    /**
     * The host is told of every touch-down on a control (onTouch) and of each finished click or
     * page change (onClick).
     */
    public interface ICallbackToAct{
        void onClick();
        boolean onTouch(View v, MotionEvent event);
    }

    @Bean
    CommonUtil commonUtil;

    @Bean
    DefaultApp defaultApp;


    @ViewById(R.id.lineDiscountBtn)
    ToggleButton lineDiscountBtn;

    @ViewById(R.id.itemDiscountBtn)
    ToggleButton itemDiscountBtn;

    @ViewById(R.id.discountUnitMvRight)
    Button discountUnitMvRight;
    @ViewById(R.id.discountUnitMvLeft)
    Button discountUnitMvLeft;


    @ViewById(R.id.discountUnit)
    TextView discountUnit;
    @ViewById(R.id.discountUnitMvRightBg)
    LinearLayout discountUnitMvRightBg;
    @ViewById(R.id.discountUnitMvLeftBg)
    LinearLayout discountUnitMvLeftBg;

    private ToggleButtonGroupToggler dcTypeTglBtnGrpToggler;

    private ButtonGroupToggler dcUnitTglBtnGrpToggler;

    /**
     * Only read, null-checked and copied here; proposed discounts go onto copies, so this item is
     * never changed by this view.
     */
    OrderItem orderItem;

    private ICallback<OrderItemDiscount> callback;

    /**
     * "0" goes with itemDiscountBtn and "1" goes with lineDiscountBtn. This value is sent as the
     * discount type of each applied unit.
     */
    String itemDcType = "0";

    private BasBL basBL;
    private ItemBL itemBL;

    private int[] dcUnitBtnIdList = new int[]{R.id.dUnit1, R.id.dUnit2, R.id.dUnit3, R.id.dUnit4, R.id.dUnit5, R.id.dUnit6, R.id.dUnit7,
            R.id.dUnit8, R.id.dUnit9, R.id.dUnit10, R.id.dUnit11, R.id.dUnit12, R.id.dUnit13, R.id.dUnit14, R.id.dUnit15, R.id.dUnit16, R.id.dUnit17, R.id.dUnit18, R.id.dUnit19, R.id.dUnit20};

    //currentPage
    private int page = 1;

    /**
     * Holds the unit applied last. calcDiscount(null) sets it back to null, so a type change then
     * sends an empty discount.
     */
    BasD selectedDcUnit;
    /**
     * Tag given to buttons that have no unit on the current page.
     */
    private int DEFAULT_BTN_ID = 999999999;

    @ViewById(R.id.viewItemLayout)
    ViewPager2Ex _viewItemLayout;

    /**
     * Holds the tag of the selected unit button, or the clear button's id or tag once cleared; -1
     * until something is chosen. It is compared with button tags when a page binds.
     */
    private int currentSelectedId = -1;
    /**
     * View id of the type button that last passed the discount check. A rejected type click falls
     * back to it.
     */
    private int currentSelectedDCTypeId = -1;

    /**
     * Checked state given to each clear button when a page is bound.
     */
    private boolean isCancel = true;

    private ICallbackToAct _iCallbackToAct = null;

    public ManualItemDiscountLayout(Context context) {
        super(context);
        _context = context;
    }

    public ManualItemDiscountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
    }

    public void setTheme(){
        commonUtil.setViewLightThemeExecute(discountUnitMvLeftBg, discountUnitMvRightBg);
    }

    /**
     * The togglers must exist before updateItemDiscountInfo and getDiscountUnitListWithPage run,
     * and the pager callback must be set before the list is changed, because notifyDataSetChanged
     * binds rows through ListPagerViewHolder.
     */
    public void init() {
        Log.d(TAG, "----init()");
        basBL = BasBL.getInstance();
        itemBL = ItemBL.getInstance();

        dcTypeTglBtnGrpToggler = new ToggleButtonGroupToggler();
        dcTypeTglBtnGrpToggler.addGroup(itemDiscountBtn.getId(), itemDiscountBtn);
        dcTypeTglBtnGrpToggler.addGroup(lineDiscountBtn.getId(), lineDiscountBtn);
        currentSelectedId = -1;

        dcUnitTglBtnGrpToggler= new ButtonGroupToggler();
        selectedDcUnit = null;

        _viewItemLayout.setCallBack(new ViewPager2Ex.ICallbackToView() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ListPagerViewHolder) holder).bindViewHolder(holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_discount_item, parent, false);
                return new ListPagerViewHolder(view);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "==================");
                setBtnAllEnable();
                if(_iCallbackToAct != null){
                    _iCallbackToAct.onClick();
                }
            }

            @Override
            public int getItemViewType(int position) {
                return  0;
            }
        });
        // An exception here is only printed, so the view can still show with an empty or partly
        // filled pager.
        try {
            initLang();
            getDiscountUnitListWithPage(page);
            updateItemDiscountInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        _viewItemLayout.getViewPager2().setCurrentItem(0, true);
    }

    /**
     * Clears both toggle groups, then checks the buttons that match orderItem. With no discount
     * section the view defaults to line discount, type "1".
     */
    public void updateItemDiscountInfo() throws Exception {
        dcTypeTglBtnGrpToggler.uncheckedAll();
        dcUnitTglBtnGrpToggler.uncheckedAll();
        if (orderItem != null && orderItem.getDiscountSection() != null) {
            // A type other than "0" or "1" leaves currentSelectedDCTypeId as it was, so the
            // previous type button is checked again.
            if (orderItem.getDiscountType().equals("0")) {
                itemDcType = "0";
                currentSelectedDCTypeId = itemDiscountBtn.getId();
            } else if (orderItem.getDiscountType().equals("1")) {
                itemDcType = "1";
                currentSelectedDCTypeId = lineDiscountBtn.getId();
            }
            dcTypeTglBtnGrpToggler.changeToggle(currentSelectedDCTypeId);
            selectedDcUnit = basBL.getBasDByBasId(orderItem.getDiscountSection());

            // Removes "DT" and parses the rest, so a section such as DT12 gives 12, matched
            // against button tags. If the rest is not a number, parseInt throws and the caller
            // catches it.
            currentSelectedId = Integer.parseInt(orderItem.getDiscountSection().replace("DT", ""));
            dcUnitTglBtnGrpToggler.changeToggle(currentSelectedId);

        } else {
            itemDcType = "1";
            currentSelectedDCTypeId = lineDiscountBtn.getId();
            dcTypeTglBtnGrpToggler.changeToggle(currentSelectedDCTypeId);
        }
    }

    /**
     * Clears the unit toggle group and rebuilds every pager page, because each bind adds its
     * buttons to the group again.
     */
    public void getDiscountUnitListWithPage(int page) throws Exception {
        dcUnitTglBtnGrpToggler.clearGroup();
        List<BasD> basDList = basBL.getDiscountUnitList(page, true, DC_UNIT_PER_PAGE);
        if (basDList != null && basDList.size() > 0) {
            if(11 <= basDList.size()){
                Log.d(TAG, "");
            }
        }
        List<BasDArr> basDArrays = new ArrayList<>();
        basDArrays.clear();
        List<BasD> scList = basBL.getDiscountUnitList(true);
        if(scList != null && scList.size() > 0) {
            int scListSize = scList.size();
            // one pager item per page of discount units, until the next page is empty
            for (int i = 1; i <= scListSize; i++) {
                List<BasD> basDList_test = basBL.getDiscountUnitList(i, true, DC_UNIT_PER_PAGE);
                if(basDList_test != null && basDList_test.size() > 0) {
                    BasDArr basDArr = new BasDArr();
                    basDArr.basDArrayList = new ArrayList<>();
                    basDArr.basDArrayList.addAll(basDList_test);
                    basDArrays.add(basDArr);
                }
                if(!(basBL.getDiscountUnitList(i + 1, true, DC_UNIT_PER_PAGE).size() > 0)){
                    break;
                }
            }
        }

        // Replaces the pager contents in place and refreshes it, so the rows rebind with the
        // current selection.
        _viewItemLayout.getArrList().clear();
        _viewItemLayout.getArrList().addAll(basDArrays);
        _viewItemLayout.notifyDataSetChanged();
    }

    public boolean calcDiscount(BasD dUnitInfo){
        return calcDiscount(dUnitInfo, null);
    }
    /**
     * A non-null unit fills dcInfo only when its data3 is non-empty and an order item is set.
     * Otherwise the callback still gets a blank OrderItemDiscount. A null unit clears the
     * selection and, when clearBtn is given, checks that button. Returns false only when an
     * exception is caught.
     */
    public boolean calcDiscount(BasD dUnitInfo, ToggleButton clearBtn) {
        try {
            OrderItemDiscount dcInfo = new OrderItemDiscount();
            if (dUnitInfo != null) {
                if(!StringUtils.isEmpty(dUnitInfo.getData3()) && orderItem != null){
                    dcInfo.setName(dUnitInfo.getName());
                    dcInfo.setDiscountType(itemDcType);
                    dcInfo.setDiscountSection(dUnitInfo.get_id());
                }
            } else {
                dcInfo.setName("");
                dcInfo.setDiscountType(null);
                dcInfo.setDiscountSection(null);
                selectedDcUnit = null;
                if(clearBtn != null){
                    currentSelectedId = clearBtn.getId();
                    dcUnitTglBtnGrpToggler.uncheckedAll();
                    dcUnitTglBtnGrpToggler.changeToggle(currentSelectedId);
                }
            }
            if (callback != null) {
                callback.call(dcInfo);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initLang() {
        new LangItem(discountUnit, -1);
        // The label joins two language strings with a space.
        discountUnit.setText(LanguageUtil.getInstance().get(1612) + " " + LanguageUtil.getInstance().get(1605));
        LanguageUtil.getInstance().initViewLang(
                new LangItem(itemDiscountBtn, 5443),
                new LangItem(lineDiscountBtn, 6461)
        );
    }

    /**
     * Enables the buttons again after the delay through commonUtil. The type click uses this when
     * it catches an exception.
     */
    private void setBtnAllEnable(long delay){
        commonUtil.setCallBackListener(delay, new Runnable() {
            @Override
            public void run() {
                setBtnAllEnable();
            }
        });
    }

    /**
     * Called on touch-down so that no second selection can start while a click is still being
     * handled.
     */
    private void setBtnAllDisable(){
        itemDiscountBtn.setEnabled(false);
        lineDiscountBtn.setEnabled(false);
        _viewItemLayout.getViewPager2().setEnabled(false);
    }

    private void setBtnAllEnable(){
        itemDiscountBtn.setEnabled(true);
        lineDiscountBtn.setEnabled(true);
        _viewItemLayout.getViewPager2().setEnabled(true);
    }

    @Touch(R.id.discountUnitMvLeft)
    public boolean onClickTabChange(View self, MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            setBtnAllDisable();
            findViewById(self.getId()).setEnabled(true);
            if(_iCallbackToAct != null){_iCallbackToAct.onTouch(self, event);}
        }
        return false;
    }

    @Click({R.id.lineDiscountBtn, R.id.itemDiscountBtn})
    public void onClickDCType(View self) {
        switch (self.getId()){
            case R.id.itemDiscountBtn:
                itemDcType = "0";
                break;
            case R.id.lineDiscountBtn:
                itemDcType = "1";
                break;
        }
        try {
            OrderItem orderItem = null;
            // A copy is checked so that a rejected change never touches the shared order item.
            orderItem = this.orderItem.copy();
            if (selectedDcUnit != null) {
                orderItem.setDcName(selectedDcUnit.getName());
                orderItem.setDiscountType(itemDcType);
                orderItem.setDiscountSection(selectedDcUnit.get_id());
            } else {
                orderItem.setDcName("");
                orderItem.setDiscountType(null);
                orderItem.setDiscountSection(null);
            }
            boolean haveCanceledOrderItem = ManualLayout.getOrderCheck().haveCanceledOrderItem(orderItem);
            // A rejected change shows an error and keeps the previous type toggle, since
            // currentSelectedDCTypeId is only updated on success. itemDcType is set back to match
            // that previous type toggle.
            if(!(ManualLayout.getOrderCheck().isItemDiscountable(orderItem) && !haveCanceledOrderItem)){
                switch (currentSelectedDCTypeId){
                    case R.id.itemDiscountBtn:
                        itemDcType = "0";
                        break;
                    case R.id.lineDiscountBtn:
                        itemDcType = "1";
                        break;
                }
                String messasge = LanguageUtil.getInstance().get(1627);
                if (haveCanceledOrderItem) {
                    messasge = LanguageUtil.getInstance().get(6452);
                }
                String title = LanguageUtil.getInstance().get(6463);
                CommonDialog.showErrorDialog(((Activity)getContext()).getFragmentManager(), title, messasge);
                dcTypeTglBtnGrpToggler.uncheckedAll();
            } else {
                // With no unit selected this sends an empty discount. Changing only the type never
                // sends a unit on its own.
                calcDiscount(selectedDcUnit);
                currentSelectedDCTypeId = self.getId();
            }
            dcTypeTglBtnGrpToggler.changeToggle(currentSelectedDCTypeId);
            // Enables the buttons after either result, since the touch-down on the type button
            // disabled them.
            setBtnAllEnable();
        } catch (Exception e) {
            setBtnAllEnable(1000);
            e.printStackTrace();
        }
        if(_iCallbackToAct != null){
            _iCallbackToAct.onClick();
        }
    }

    @Click(R.id.discountUnitMvLeft)
    public void onClickDCUnitMvLeft() {
        try {
            // Does nothing on page 1.
            if (page - 1 > 0) {
                page = page - 1;
                getDiscountUnitListWithPage(page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click(R.id.discountUnitMvRight)
    public void onClickDCUnitMvRight() {
        try {
            // Moves only when the next page has at least one unit. This check passes false as the
            // second argument, while page building passes true.
            if (basBL.getDiscountUnitList(page + 1, false, DC_UNIT_PER_PAGE).size() > 0) {
                page = page + 1;
                getDiscountUnitListWithPage(page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    /**
     * Also refreshes the toggles at once. An exception there is only logged, and the stored item
     * stays.
     */
    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
        try {
            updateItemDiscountInfo();
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Fills one row_discount_item page from a BasDArr. Slot 0 is always the clear button, the
     * page's units take slots 1 onward in order, and the remaining slots are blanked.
     */
    class ListPagerViewHolder extends RecyclerView.ViewHolder {

        public ListPagerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BasDArr basDArr;

            // Reads the entry at getAdapterPosition rather than the position argument, and skips
            // any entry that is not a BasDArr.
            if(!(_viewItemLayout.getArrList().get(holder.getAdapterPosition()) instanceof BasDArr)){
                return;
            }
            basDArr = (BasDArr) _viewItemLayout.getArrList().get(holder.getAdapterPosition());

            //cancel btn
            final ToggleButton clearBtn = (ToggleButton) itemView.findViewById(dcUnitBtnIdList[0]);
            clearBtn.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View self, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        setBtnAllDisable();
                        if(_iCallbackToAct != null){_iCallbackToAct.onTouch(self, event);}
                    }


                    return false;
                }
            });
            clearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View self) {

                    // A ToggleButton switches its checked state before its click listener runs, so
                    // isChecked below reads the new state. Clearing tells the callback to drop the
                    // discount.
                    calcDiscount(null, clearBtn);
                    currentSelectedId = (int) self.getTag();

                        // Both branches leave isCancel as the opposite of its previous value. For
                        // example, checked true with isCancel true gives false, and checked false
                        // with isCancel true also gives false.
                        boolean checked = clearBtn.isChecked();
                        if(checked == isCancel){
                            isCancel = !checked;
                        } else {
                            isCancel = checked;
                        }

                    // Rebinds so that every page shows the cleared selection and the new isCancel.
                    _viewItemLayout.notifyDataSetChanged();
                    setBtnAllEnable();
                    if(_iCallbackToAct != null){
                        _iCallbackToAct.onClick();
                    }
                }
            });
            // The clear button gets a new id from commonUtil on each bind, and the toggle group is
            // keyed by that tag.
            clearBtn.setTag(commonUtil.getCreateID());
            clearBtn.setChecked(isCancel);
            dcUnitTglBtnGrpToggler.addGroup((int) clearBtn.getTag(), clearBtn);

            int index = 1;
            //btn
            for (BasD dcUnit : basDArr.basDArrayList){
                final ToggleButton toggleButton = (ToggleButton) itemView.findViewById(dcUnitBtnIdList[index++]);
                // Tags come from parsing each unit's BasSno, so a BasSno that is not a number
                // throws here during binding.
                toggleButton.setTag(Integer.parseInt(dcUnit.getBasSno()));
                toggleButton.setText(dcUnit.getName());
                toggleButton.setTextOff(dcUnit.getName());
                toggleButton.setTextOn(dcUnit.getName());
                toggleButton.setEnabled(true);
                // Checks the button whose tag matches currentSelectedId, so the selection is shown
                // again on each rebind and across pages.
                if ((Integer) toggleButton.getTag() == currentSelectedId) {
                    toggleButton.setChecked(true);
                } else {
                    toggleButton.setChecked(false);
                }
                toggleButton.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View self, MotionEvent event) {

                        if(event.getAction() == MotionEvent.ACTION_DOWN){
                            setBtnAllDisable();
                            if(_iCallbackToAct != null){_iCallbackToAct.onTouch(self, event);}
                        }
                        return false;
                    }
                });
                toggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View self) {
                        try {
                            // Enables the buttons and notifies the host before any checks, so even
                            // a refused click ends the disabled state from touch-down.
                            setBtnAllEnable();
                            if(_iCallbackToAct != null){
                                _iCallbackToAct.onClick();
                            }
                            ToggleButton now = (ToggleButton) self;

                            // Refuses units for items whose ItemBL record has the apply-discount
                            // flag off. The pressed button is unchecked again, because the click
                            // already toggled it on.
                            if(!itemBL.getItem(orderItem.getItemCode()).getApplyDiscountFlag()){
                                now.setChecked(false);
                                now.setEnabled(true);
                                MessageDlgFragment conFirmDlg = MessageDlgFragment_.builder().build();
                                conFirmDlg.setMsgTxt(LanguageUtil.getInstance().get(6481));
                                conFirmDlg.show(((Activity)getContext()).getFragmentManager(), "conFirmDlg");
                                conFirmDlg.setCallbackOk(new ICallback<Void>() {
                                    @Override
                                    public void call(Void aVoid) throws Exception {
                                        conFirmDlg.dismiss();
                                    }
                                });
                                return;
                            }

                            OrderItem orderItem = null;
                            if (ManualItemDiscountLayout.this.orderItem != null) {
                                orderItem = ManualItemDiscountLayout.this.orderItem.copy();
                                orderItem.setDcName(dcUnit.getName());
                                orderItem.setDiscountType(itemDcType);
                                orderItem.setDiscountSection(dcUnit.get_id());
                            }
                            // The proposed discount uses the current itemDcType. If no order item
                            // is set, null is passed to both checks.
                            boolean haveCanceledOrderItem = ManualLayout.getOrderCheck().haveCanceledOrderItem(orderItem);
                            if(!(ManualLayout.getOrderCheck().isItemDiscountable(orderItem) && !haveCanceledOrderItem)){
                                String messasge = LanguageUtil.getInstance().get(1627);
                                if (haveCanceledOrderItem) {
                                    messasge = LanguageUtil.getInstance().get(6452);
                                }
                                String title = LanguageUtil.getInstance().get(6463);
                                CommonDialog.showErrorDialog(((Activity)getContext()).getFragmentManager(), title, messasge);
                                dcUnitTglBtnGrpToggler.uncheckedAll();
                            } else {
                                // Applies the unit and reports it. Clicking the selected unit
                                // again then clears it: the callback gets the unit and then an
                                // empty discount, and calcDiscount(null) sets selectedDcUnit back
                                // to null.
                                calcDiscount(dcUnit);
                                selectedDcUnit = dcUnit;
                                if (currentSelectedId == (int) self.getTag()) {
                                    clearBtn.setChecked(true);
                                    currentSelectedId = clearBtn.getId();
                                    calcDiscount(null);
                                } else {
                                    currentSelectedId = (int) self.getTag();
                                    clearBtn.setChecked(false);
                                }
                                // Keeps the clear button state for the next bind in step with the
                                // result of this click.
                                isCancel = clearBtn.isChecked();

                                _viewItemLayout.notifyDataSetChanged();
                            }
                            // On rejection the toggles were all unchecked, so this checks the
                            // previous selection again. On success it checks the new one.
                            dcUnitTglBtnGrpToggler.changeToggle(currentSelectedId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dcUnitTglBtnGrpToggler.addGroup((Integer) toggleButton.getTag(), toggleButton);
            }

            // disable the unused buttons
            for (int i = index; i < dcUnitBtnIdList.length; i++) {
                final ToggleButton toggleButton = (ToggleButton) itemView.findViewById(dcUnitBtnIdList[i]);
                toggleButton.setTag(DEFAULT_BTN_ID);
                toggleButton.setText("");
                toggleButton.setTextOff("");
                toggleButton.setTextOn("");
                toggleButton.setEnabled(false);
                toggleButton.setChecked(false);
                toggleButton.setOnClickListener(null);
            }
        }
    }

    public ICallback<OrderItemDiscount> getCallback() {
        return callback;
    }

    /**
     * The callback receives every discount result from calcDiscount, including blank and cleared
     * ones.
     */
    public void setCallback(ICallback<OrderItemDiscount> callback) {
        this.callback = callback;
    }

    /**
     * Passing null stops all host notifications, since each call site checks for null.
     */
    public void setCallBack(ICallbackToAct callBack){
        this._iCallbackToAct = callBack;
    }
}
