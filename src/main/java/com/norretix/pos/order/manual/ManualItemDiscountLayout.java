/*
 * Lets the user pick a discount type (item or line) and a discount unit for one order item, then
 * reports the result to a callback. init() builds the toggle groups and wires a ViewPager2Ex
 * adapter whose holders fill paged grids of unit buttons from BasBL. The holders also reserve the
 * first slot for a clear button. Type and unit clicks check a copy of the order item with
 * ManualLayout's order check. If the check passes, calcDiscount sends an OrderItemDiscount to the
 * callback; if it fails, an error dialog appears. The view fields and commonUtil must be set
 * before init(), and init() must run before setOrderItem() so the toggle groups exist.
 */
package com.norretix.pos.order.manual;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BasDArr;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.OrderItemDiscount;
import com.norretix.pos.util.ButtonGroupToggler;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.ToggleButtonGroupToggler;
import com.norretix.pos.view.ViewPager2Ex;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 商品折扣
 */
public class ManualItemDiscountLayout extends LinearLayout {
    private final String TAG = ManualItemDiscountLayout.class.getSimpleName();
    private Context context;
    CommonUtil commonUtil;
    DefaultApp defaultApp;
    private BasBL basBL;
    private ItemBL itemBL;

    // 商品折扣
    ToggleButton itemDiscountBtn;

    // 行折扣
    ToggleButton lineDiscountBtn;

    // 折扣單位
    TextView discountUnit;
    Button discountUnitMvLeft;
    Button discountUnitMvRight;
    LinearLayout discountUnitMvLeftBg;
    LinearLayout discountUnitMvRightBg;

    // 折扣按鈕
    ViewPager2Ex viewItemLayout;

    /**
     * With 20 button ids and the first slot taken by the clear button, 19 units fit on one page,
     * using dUnit2 through dUnit20.
     */
    public final int DC_UNIT_PER_PAGE = 19;

    // 商品折扣 - toggle button
    private ToggleButtonGroupToggler dcTypeTglBtnGrpToggler;

    // 商品折扣 - 類型
    private String itemDcType = "0";

    // 折扣列表 - toggle button
    private ButtonGroupToggler dcUnitTglBtnGrpToggler;

    // 折扣列表按鈕ID
    private int[] dcUnitBtnIdList = new int[]{
            R.id.dUnit1, R.id.dUnit2, R.id.dUnit3, R.id.dUnit4, R.id.dUnit5, R.id.dUnit6, R.id.dUnit7, R.id.dUnit8, R.id.dUnit9, R.id.dUnit10,
            R.id.dUnit11, R.id.dUnit12, R.id.dUnit13, R.id.dUnit14, R.id.dUnit15, R.id.dUnit16, R.id.dUnit17, R.id.dUnit18, R.id.dUnit19, R.id.dUnit20};

    // recyclerView page
    private int page = 1;

    private OrderItem orderItem;

    private ICallback<OrderItemDiscount> callback;

    /**
     * Tag given to unused grid slots so they stay apart from real unit tags and from the initial
     * selection of -1.
     */
    private int DEFAULT_BTN_ID = 999999999;

    /**
     * 目前選中的按鈕ID
     */
    private int currentSelectedId = -1;

    /**
     * 目前選中的折扣類型ID
     */
    private int currentSelectedDCTypeId = -1;

    /**
     * 清除按鈕的選取狀態
     */
    private boolean isCancel = true;

    /**
     * 選中的折扣單位
     */
    private BasD selectedDcUnit;

    public ManualItemDiscountLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ManualItemDiscountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void init() {
        basBL = BasBL.getInstance();
        itemBL = ItemBL.getInstance();

        dcTypeTglBtnGrpToggler = new ToggleButtonGroupToggler();
        dcTypeTglBtnGrpToggler.addGroup(itemDiscountBtn.getId(), itemDiscountBtn);
        dcTypeTglBtnGrpToggler.addGroup(lineDiscountBtn.getId(), lineDiscountBtn);
        currentSelectedId = -1;
        dcUnitTglBtnGrpToggler = new ButtonGroupToggler();
        selectedDcUnit = null;

        // The pager delegates holder creation and binding to ListPagerViewHolder; every page uses
        // the same row layout, so the view type is always 0.
        viewItemLayout.setCallBack(new ViewPager2Ex.ICallbackToView() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_discount_item, viewGroup, false);
                return new ListPagerViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ListPagerViewHolder) holder).bindViewHolder(holder, position);
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public void onPageSelected(int position) {
                // Changing pages re-enables the type buttons and pager and tells the host
                // activity.
                Log.d(TAG, "==================");
                setBtnAllEnable();
                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onClick();
                }

            }
        });

        // Any failure while loading text, pages or the current selection is only logged, so the
        // panel still shows, possibly empty.
        try {
            initLang();

            getDiscountUnitListWithPage(page);

            updateItemDiscountInfo();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        // Always jumps to the first page, even though getDiscountUnitListWithPage has already
        // moved to page - 1.
        viewItemLayout.getViewPager2().setCurrentItem(0, true);
    }

    public void updateItemDiscountInfo() throws Exception {
        // Both groups are cleared first, so the state rebuilt below comes only from orderItem.
        dcTypeTglBtnGrpToggler.uncheckedAll();
        dcUnitTglBtnGrpToggler.uncheckedAll();

        // 商品折扣
        if (orderItem != null && orderItem.getDiscountSection() != null) {
            // A type other than "0" or "1" keeps the previous type button id, which is then
            // toggled again.
            if (orderItem.getDiscountType().equals("0")) {
                itemDcType = "0";
                currentSelectedDCTypeId = itemDiscountBtn.getId();
            } else if (orderItem.getDiscountType().equals("1")) {
                itemDcType = "1";
                currentSelectedDCTypeId = lineDiscountBtn.getId();
            }

            dcTypeTglBtnGrpToggler.changeToggle(currentSelectedDCTypeId);

            selectedDcUnit = basBL.getBasDByBasId(orderItem.getDiscountSection()); // 折扣單位

            // The unit button id is the section with "DT" removed, e.g. "DT12" gives 12. A section
            // that is not numeric after this makes parseInt throw, and the error goes to the
            // caller.
            String btnId = orderItem.getDiscountSection().replace("DT", "");
            currentSelectedId = Integer.parseInt(btnId);

            dcUnitTglBtnGrpToggler.changeToggle(currentSelectedId);
        }
        // 行折扣
        else {
            // With no discount section, the line discount type is chosen by default.
            itemDcType = "1";
            currentSelectedDCTypeId = lineDiscountBtn.getId();

            dcTypeTglBtnGrpToggler.changeToggle(currentSelectedDCTypeId);
        }
    }

    /**
     * 取得折扣單位列表資料並刷新按鈕狀態
     */
    public void getDiscountUnitListWithPage(int page) throws Exception {
        // Binding re-adds every visible button to this group, so stale entries from earlier pages
        // are dropped first.
        dcUnitTglBtnGrpToggler.clearGroup();

        ArrayList<BasDArr> arrDcUnitList = new ArrayList<BasDArr>();
        // This unpaged query only sets an upper bound for the page loop below.
        List<BasD> dcUnitList = basBL.getDiscountUnitList(true);

        if (dcUnitList != null && dcUnitList.size() > 0) {
            int size = dcUnitList.size();
            // Pages are 1-based and fetched one at a time until the next page comes back empty.
            // The loop runs at most size times, one page per unit at most.
            for (int i = 1; i <= size; i++) {
                // Example with 40 units and 19 per page. Pages 1 and 2 hold 19 each and page 3
                // holds 2. The probe of page 4 comes back empty, so three BasDArr pages are built.
                dcUnitList = basBL.getDiscountUnitList(i, true, DC_UNIT_PER_PAGE);
                if (dcUnitList != null && dcUnitList.size() > 0) {
                    BasDArr arr = new BasDArr();

                    arr.basDArrayList = new ArrayList<BasD>();
                    arr.basDArrayList.addAll(dcUnitList);
                    arrDcUnitList.add(arr);
                }

                List<BasD> dcUnitList2Page = basBL.getDiscountUnitList(i + 1, true, DC_UNIT_PER_PAGE);

                if (dcUnitList2Page.size() <= 0) {
                    break;
                }
            }
        }

        // Replacing the pager's backing list and notifying it rebinds every page through
        // ListPagerViewHolder.
        viewItemLayout.getArrList().clear();
        viewItemLayout.getArrList().addAll(arrDcUnitList);
        viewItemLayout.notifyDataSetChanged();
        viewItemLayout.getViewPager2().setCurrentItem(page - 1, true);
    }


    /**
     * 商品折扣計算
     */
    private boolean calcDiscount(BasD dcUnit) {
        // A null unit means "no discount"; no clear button is passed, so the toggle group is left
        // as it is.
        return calcDiscount(dcUnit, null);
    }

    /**
     * 商品折扣計算
     */
    private boolean calcDiscount(BasD dcUnit, ToggleButton clear) {
        // Returns false only when an exception is caught; the callback may already have run by
        // then.
        try {
            OrderItemDiscount itemDiscount = new OrderItemDiscount();

            if (dcUnit != null) {
                // Data3 of the unit must be non-empty, and orderItem must be set, for the discount
                // to be filled in. Otherwise an empty OrderItemDiscount is still sent to the
                // callback.
                String dcType = dcUnit.getData3(); // 折扣類型

                // 必須有指定折扣
                if (!StringUtils.isEmpty(dcType) && orderItem != null) {
                    itemDiscount.setName(dcUnit.getName());
                    itemDiscount.setDiscountType(itemDcType);
                    itemDiscount.setDiscountSection(dcUnit.get_id());
                }
            } else {
                // Clearing also forgets the selected unit, so a later type change sends no
                // discount.
                itemDiscount.setName("");
                itemDiscount.setDiscountType(null);
                itemDiscount.setDiscountSection(null);
                selectedDcUnit = null;

                // When a clear button is given, it becomes the selection, and the group shows only
                // that button.
                if (clear != null) {
                    currentSelectedId = clear.getId();
                    dcUnitTglBtnGrpToggler.uncheckedAll();
                    dcUnitTglBtnGrpToggler.changeToggle(currentSelectedId);
                }
            }

            if (callback != null) {
                callback.call(itemDiscount);
            }


        } catch (Exception e) {
            LogHelper.exception(e);
            return false;
        }

        return true;
    }

    private void initLang() {
        new LangItem(discountUnit, -1);

        // The label joins two language strings with a space.
        discountUnit.setText(LanguageUtil.getInstance().get(1612) + " " + LanguageUtil.getInstance().get(1605));

        LanguageUtil.getInstance().initViewLang(
                new LangItem(itemDiscountBtn, 5443),
                new LangItem(lineDiscountBtn, 6461));
    }

    /**
     * Schedules the re-enable through commonUtil after the given delay; it is used after a failed
     * type click.
     */
    private void setBtnAllEnable(long delay) {
        commonUtil.setCallBackListener(delay, new Runnable() {
            @Override
            public void run() {
                setBtnAllEnable();
            }
        });
    }

    private void setBtnAllDisable() {
        itemDiscountBtn.setEnabled(false);
        lineDiscountBtn.setEnabled(false);
        viewItemLayout.getViewPager2().setEnabled(false);

    }

    private void setBtnAllEnable() {
        itemDiscountBtn.setEnabled(true);
        lineDiscountBtn.setEnabled(true);
        viewItemLayout.getViewPager2().setEnabled(true);
    }

    /**
     * 按鈕的點擊事件
     */
    public void onClickDCType(View view) {
        // The new type is set on a trial basis; it is rolled back below if the check fails.
        switch (view.getId()) {
            case R.id.itemDiscountBtn:
                itemDcType = "0";
                break;
            case R.id.lineDiscountBtn:
                itemDcType = "1";
                break;
        }

        try {
            // The check runs on a copy, so orderItem itself is never changed here. A null
            // orderItem throws and takes the catch path.
            OrderItem tempOrderItem = orderItem.copy();

            if (selectedDcUnit != null) {
                tempOrderItem.setDcName(selectedDcUnit.getName());
                tempOrderItem.setDiscountType(itemDcType);
                tempOrderItem.setDiscountSection(selectedDcUnit.get_id());
            } else {
                tempOrderItem.setDcName("");
                tempOrderItem.setDiscountType(null);
                tempOrderItem.setDiscountSection(null);
            }


            // The check is refused when the item cannot be discounted or has cancelled items. In
            // that case the dialog explains why and the previous type button is checked again.
            boolean haveCanceledOrderItem = ManualLayout.getOrderCheck().haveCanceledOrderItem(tempOrderItem);

            // 不可折扣或有取消的商品時顯示提示
            if (!ManualLayout.getOrderCheck().isItemDiscountable(tempOrderItem) || haveCanceledOrderItem) {
                // This restores the type of the previously selected type button.
                switch (currentSelectedDCTypeId) {
                    case R.id.itemDiscountBtn:
                        itemDcType = "0";
                        break;
                    case R.id.lineDiscountBtn:
                        itemDcType = "1";
                        break;
                }

                // The canceled-item message takes priority over the general limit message.
                showLimitAlertDialog(haveCanceledOrderItem);

                dcTypeTglBtnGrpToggler.uncheckedAll();
            } else {
                // On success the discount is sent again with the new type and the current unit; a
                // null unit sends an empty discount.
                calcDiscount(selectedDcUnit);

                currentSelectedDCTypeId = view.getId();
            }

            // This runs on both paths. After a refusal it checks the old type button again; after
            // success it checks the clicked one.
            dcTypeTglBtnGrpToggler.changeToggle(currentSelectedDCTypeId);

            setBtnAllEnable();
        } catch (Exception e) {
            // Buttons come back one second later instead of at once.
            setBtnAllEnable(1000);
            LogHelper.exception(e);
        }

        // The host is told on both success and failure.
        if (_iCallbackToAct != null) {
            _iCallbackToAct.onClick();
        }
    }

    private void showLimitAlertDialog(boolean haveCanceledOrderItem) {
        String msg = LanguageUtil.getInstance().get(1627);

        if (haveCanceledOrderItem)
            msg = LanguageUtil.getInstance().get(6452);

        String title = LanguageUtil.getInstance().get(6463);

        // The view's context must be an Activity for the cast to succeed.
        CommonDialog.showErrorDialog(((Activity) getContext()).getFragmentManager(), title, msg);
    }

    /**
     * 按鈕的點擊事件
     */
    public void onClickDCUnitMvLeft() {
        try {
            // Page 1 is the lowest; a left click on it does nothing.
            if (page - 1 > 0) {
                page--;
                getDiscountUnitListWithPage(page);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * 按鈕的點擊事件
     */
    public void onClickDCUnitMvRight() {
        try {
            // The next page is probed first; e.g. on page 3 of 3, page 4 is empty and the page
            // number stays at 3.
            List<BasD> dcUnitList = basBL.getDiscountUnitList(page + 1, false, DC_UNIT_PER_PAGE);

            if (dcUnitList.size() > 0) {
                page++;
                getDiscountUnitListWithPage(page);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    public OrderItem getOrderItem() {
        return orderItem;
    }

    /**
     * Setting the item syncs the type and unit buttons at once; errors such as an unparsable
     * section are only logged.
     */
    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
        try {
            updateItemDiscountInfo();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public ICallback<OrderItemDiscount> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<OrderItemDiscount> callback) {
        this.callback = callback;
    }

    class ListPagerViewHolder extends RecyclerView.ViewHolder {

        public ListPagerViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The holder reads its data through getAdapterPosition(), not the position argument, and
         * skips any entry that is not a BasDArr.
         */
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (!(viewItemLayout.getArrList().get(holder.getAdapterPosition()) instanceof BasDArr)) {
                return;
            }

            BasDArr item = (BasDArr) viewItemLayout.getArrList().get(holder.getAdapterPosition());

            // Slot dUnit1 is always the clear button. It gets a new tag on every bind and is added
            // to the toggle group under that tag.
            ToggleButton clearBtn = (ToggleButton) itemView.findViewById(R.id.dUnit1);
            clearBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing sends an empty discount first; the selection then moves to this
                    // button's tag.
                    calcDiscount(null, clearBtn);
                    currentSelectedId = (int) v.getTag();

                    boolean b = ((ToggleButton) v).isChecked();

                    // Checked case by case, the branches always invert isCancel whatever b is. For
                    // example, b true and isCancel true gives false, and b false and isCancel true
                    // gives false.
                    if (b == isCancel) {
                        isCancel = !b;
                    } else {
                        isCancel = b;
                    }

                    // The rebind redraws every page, so each clear button and unit button picks up
                    // the new isCancel value and selection.
                    viewItemLayout.notifyDataSetChanged();
                    setBtnAllEnable();

                    if (_iCallbackToAct != null) {
                        _iCallbackToAct.onClick();
                    }
                }
            });
            clearBtn.setTag(commonUtil.getCreateID());
            clearBtn.setChecked(isCancel);
            dcUnitTglBtnGrpToggler.addGroup((int) clearBtn.getTag(), clearBtn);

            // Units start at index 1 so they never use the clear button's slot.
            int idx = 1;
            for (final BasD dcUnit : item.basDArrayList) {
                final ToggleButton _tglBtn = (ToggleButton) itemView.findViewById(dcUnitBtnIdList[idx]);
                // The tag is basSno parsed as an int, and it is also the unit's key in the toggle
                // group. A basSno that is not numeric throws during binding.
                _tglBtn.setTag(Integer.parseInt(dcUnit.getBasSno()));
                _tglBtn.setText(dcUnit.getName());
                _tglBtn.setTextOff(dcUnit.getName());
                _tglBtn.setTextOn(dcUnit.getName());
                _tglBtn.setEnabled(true);

                if ((int) _tglBtn.getTag() == currentSelectedId) {
                    _tglBtn.setChecked(true);
                } else {
                    _tglBtn.setChecked(false);
                }

                _tglBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Buttons are re-enabled and the host is told before any check, so
                            // this happens even when the click is refused.
                            setBtnAllEnable();
                            if (_iCallbackToAct != null) {
                                _iCallbackToAct.onClick();
                            }

                            ToggleButton btn = (ToggleButton) v;
                            // The item master is looked up by orderItem's item code, so this line
                            // needs orderItem to be set.
                            Item item = itemBL.getItem(orderItem.getItemCode());
                            // 判斷是否可以使用折扣
                            if (!item.getApplyDiscountFlag()) {
                                // An item whose apply-discount flag is off keeps this button
                                // unchecked; the message is shown, and nothing is sent.
                                btn.setChecked(false);
                                btn.setEnabled(true);
                                CommonDialog.showMessageOkDialog((Activity) getContext(), LanguageUtil.getInstance().get(6481));
                                return;
                            }

                            OrderItem tempOrderItem = null;
                            if (orderItem != null) {
                                tempOrderItem = orderItem.copy();
                                tempOrderItem.setDcName(dcUnit.getName());
                                tempOrderItem.setDiscountType(itemDcType);
                                tempOrderItem.setDiscountSection(dcUnit.get_id());
                            }

                            boolean haveCanceledOrderItem = ManualLayout.getOrderCheck().haveCanceledOrderItem(tempOrderItem);

                            // 不可折扣或有取消的商品時顯示提示
                            if (!ManualLayout.getOrderCheck().isItemDiscountable(tempOrderItem) || haveCanceledOrderItem) {
                                // After a refusal every unit is unchecked, and the changeToggle
                                // below checks the previous selection again.
                                showLimitAlertDialog(haveCanceledOrderItem);

                                dcUnitTglBtnGrpToggler.uncheckedAll(); // 取消所有選取
                            } else {
                                // The discount is sent right away; a second click on the same unit
                                // then undoes it.
                                calcDiscount(dcUnit);
                                selectedDcUnit = dcUnit;

                                // Clicking the unit that is already selected works as a deselect.
                                // The clear button becomes checked, and calcDiscount(null) sends
                                // an empty discount and resets selectedDcUnit, which was just set
                                // above.
                                if (currentSelectedId == (int) v.getTag()) {
                                    clearBtn.setChecked(true);
                                    currentSelectedId = clearBtn.getId();
                                    calcDiscount(null);
                                } else {
                                    currentSelectedId = (int) v.getTag();
                                    clearBtn.setChecked(false);
                                }

                                // isCancel follows the clear button, so the rebind keeps it
                                // checked or unchecked.
                                isCancel = clearBtn.isChecked();
                                viewItemLayout.notifyDataSetChanged();
                            }
                            // This runs after both a refusal and a success, so the group always
                            // ends up showing currentSelectedId.
                            dcUnitTglBtnGrpToggler.changeToggle(currentSelectedId);
                        } catch (Exception e) {
                            LogHelper.exception(e);
                        }
                    }
                });

                dcUnitTglBtnGrpToggler.addGroup((int) _tglBtn.getTag(), _tglBtn);
                idx++;
            }

            // Slots left after the last unit are blanked, disabled and stripped of listeners. For
            // example, a page with 2 units fills dUnit2 and dUnit3 and blanks dUnit4 through
            // dUnit20.
            int btnLength = dcUnitBtnIdList.length;
            for (int i = idx; i < btnLength; i++) {
                final ToggleButton _tglBtn = (ToggleButton) itemView.findViewById(dcUnitBtnIdList[i]);
                _tglBtn.setTag(DEFAULT_BTN_ID);
                _tglBtn.setText("");
                _tglBtn.setTextOff("");
                _tglBtn.setTextOn("");
                _tglBtn.setEnabled(false);
                _tglBtn.setChecked(false);
                _tglBtn.setOnClickListener(null);
            }

        }
    }

    /**
     * Optional host hook called after page changes and after type, unit and clear clicks; every
     * call site checks it for null.
     */
    private ICallbackToAct _iCallbackToAct = null;

    public void setCallBack(ICallbackToAct iCallbackToAct) {
        _iCallbackToAct = iCallbackToAct;
    }

    public interface ICallbackToAct {
        void onClick();
    }
}
