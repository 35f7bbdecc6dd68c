/*
 * Shows one item-editing panel with four tabs (item discount, price change, hold time, kitchen
 * memo) and a back button, and keeps exactly one of four child layouts visible. The view fields
 * are bound and the listeners wired by ManualLayout_, which then calls init() to register the tabs
 * with a ButtonGroupToggler. The host must set the four child callbacks before refresh or
 * showScreenByCode, because those methods copy them into the children. Tab and back presses lock
 * all four tabs while they run, switch the visible child, and report to the host through
 * ICallbackToAct.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.OrderItemDiscount;
import com.norretix.pos.util.ButtonGroupToggler;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.view.ViewOrderbaseManualTabView;

/**
 * Most view fields stay null until ManualLayout_.onViewChanged binds them, so no method here may
 * run before that.
 */
public class ManualLayout extends LinearLayout {
	private final String TAG = "ManualLayout";
    LinearLayout mlayoutFuncLayout;
    // itemDiscountLayout
    ManualItemDiscountLayout itemDiscountLayout;

    // priceChangeLayout
    ManualPriceChangeLayout priceChangeLayout;

    // holdTimeLayout
    ManualHoldTimeLayout holdTimeLayout;

    // kitchenMemoLayout
    ManualKitchenMemoLayout kitchenMemoLayout;

    RelativeLayout mlayoutBackBtn;
    TextView mlayoutBackBtnTxt;

    // 항목할인, 음식가격(메뉴수정), 주방메시지, 홀드 시간 버튼.
    ViewOrderbaseManualTabView _viewItemDiscountBtn; // 항목할인
    ViewOrderbaseManualTabView _viewPriceChangeBtn; // 가격변경 (음식가격)
    ViewOrderbaseManualTabView _viewKitchenMemoBtn; // 주방메시지
    ViewOrderbaseManualTabView _viewHoldTimeBtn; // 홀드시간
    View pcOrderItemFrm; // 가격변경
    View orderItemnameTitle; // 가격변경 폼
    View orderUnitPriceTitle; // 가격변경 폼

    Context _context;

    /**
     * Created in init(), so refresh, showScreenByCode and the tab handlers throw if they are
     * called before init() has run.
     */
    ButtonGroupToggler menuGrpToggler;

    /**
     * Assigned in ManualLayout_.init_; it is only used to schedule the delayed re-enable after a
     * failed back press.
     */
    CommonUtil commonUtil;
    DefaultApp _defaultApp;
    /**
     * Static, so it is shared by every instance and the last setOrderCheck call wins.
     */
    private static OrderCheck orderCheck;
    private OrderItem orderItem;
    /**
     * These callbacks are only stored here; a child receives them on the next refresh or
     * showScreenByCode call, not when a setter is called.
     */
    private ICallback<OrderItemDiscount> orderItemDiscountCallback;
    private ICallback<OrderItem> orderItemPriceChangeCallback;
    private ICallback<Void> orderItemHoldTimeCallback;
    private ICallback<Kitchenmemo> orderItemKitchenmemoCallback;
    private ICallback<Void> closeLayoutCallback;
    /**
     * May stay null; every call to it is guarded, and the touch relay then returns false.
     */
    private ICallbackToAct _iCallbackToAct = null;
    private String busiSection;

    /**
     * This is the inflation constructor; busiSection stays unset until refresh, showScreenByCode
     * or setBusiSection is called.
     */
    public ManualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManualLayout(Context context, String busiSection) {
        super(context);

        _context = context;
        this.busiSection = busiSection;
    }

    /**
     * Tabs are keyed by their own view ids, so a later changeToggle(view.getId()) from a click
     * selects the matching tab; the item-discount tab starts selected.
     */
    public void init() {
        Log.d(TAG, "----init()");

        menuGrpToggler = new ButtonGroupToggler();
        menuGrpToggler.addGroup(_viewItemDiscountBtn.getId(), _viewItemDiscountBtn);
        menuGrpToggler.addGroup(_viewPriceChangeBtn.getId(), _viewPriceChangeBtn);
        menuGrpToggler.addGroup(_viewHoldTimeBtn.getId(), _viewHoldTimeBtn);
        menuGrpToggler.addGroup(_viewKitchenMemoBtn.getId(), _viewKitchenMemoBtn);

        menuGrpToggler.changeToggle(_viewItemDiscountBtn.getId());

        // The discount child relays its own touches here so that its gestures lock and unlock the
        // four tabs the same way tab presses do.
        itemDiscountLayout.setCallBack(new ManualItemDiscountLayout.ICallbackToAct() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                setBtnAllDisable();
                // The touched view is re-enabled after the blanket disable so that its own gesture
                // can complete while the other tabs stay locked.
                findViewById(view.getId()).setEnabled(true);

                if (_iCallbackToAct != null) {
                    return _iCallbackToAct.onTouch(view, event, view.getId());
                } else {
                    return false;
                }
            }

            @Override
            public void onClick() {
                setBtnAllEnable();

                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onClick();
                }
            }
        });

        initLang();
    }

    /**
     * This resets the panel to the discount tab, and uncheckedAll first clears any previous
     * selection so that only one tab ends up highlighted.
     */
    public void refresh(String busiSection) {
        this.busiSection = busiSection;

        showDiscountLayout();
        menuGrpToggler.uncheckedAll();
        menuGrpToggler.changeToggle(_viewItemDiscountBtn.getId());

        itemDiscountLayout.setCallback(orderItemDiscountCallback);
        priceChangeLayout.setCallback(orderItemPriceChangeCallback);
        kitchenMemoLayout.setCallback(orderItemKitchenmemoCallback);
        holdTimeLayout.setCallback(orderItemHoldTimeCallback);

        initLang();
    }

    /**
     * The busiSection setter path: the callbacks and texts are refreshed first, then the code
     * picks the tab; any other code, including null, leaves every tab unchecked and the visible
     * child unchanged.
     */
    public void showScreenByCode(String busiSection, String code) {
        this.busiSection = busiSection;

        menuGrpToggler.uncheckedAll();

        itemDiscountLayout.setCallback(orderItemDiscountCallback);
        priceChangeLayout.setCallback(orderItemPriceChangeCallback);
        kitchenMemoLayout.setCallback(orderItemKitchenmemoCallback);
        holdTimeLayout.setCallback(orderItemHoldTimeCallback);

        initLang();

        // FL131(가격변경) FL146(주방메모) FL175(항목할인)
        if ("FL175".equals(code)) {
            menuGrpToggler.changeToggle(_viewItemDiscountBtn.getId());
            showDiscountLayout();
        } else if ("FL131".equals(code)) {
            menuGrpToggler.changeToggle(_viewPriceChangeBtn.getId());
            showPriceChangeLayout();
        } else if ("FL146".equals(code)) {
            menuGrpToggler.changeToggle(_viewKitchenMemoBtn.getId());
            showKitchenMemoLayout();
        }
    }

    // 항목할인 레이아웃 표시
    public void showDiscountLayout() {
        itemDiscountLayout.init(); // 초기화
        itemDiscountLayout.setVisibility(VISIBLE);
        priceChangeLayout.setVisibility(GONE);
        holdTimeLayout.setVisibility(GONE);
        kitchenMemoLayout.setVisibility(GONE);
    }

    // 가격변경 레이아웃 표시
    public void showPriceChangeLayout() {
        priceChangeLayout.init(); // 초기화
        itemDiscountLayout.setVisibility(GONE);
        priceChangeLayout.setVisibility(VISIBLE);
        holdTimeLayout.setVisibility(GONE);
        kitchenMemoLayout.setVisibility(GONE);
    }

    // 홀드시간 레이아웃 표시
    public void showHoldTimeLayout() {
        // A failure in the hold-time child's init is only printed, and the panel is shown anyway.
        try {
            holdTimeLayout.init(); // 초기화
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemDiscountLayout.setVisibility(GONE);
        priceChangeLayout.setVisibility(GONE);
        holdTimeLayout.setVisibility(VISIBLE);
        kitchenMemoLayout.setVisibility(GONE);
    }

    // 주방메모 레이아웃 표시
    public void showKitchenMemoLayout() {
        kitchenMemoLayout.init();
        // Unlike the other show methods, this one also selects its own tab, so a direct call (as
        // from showScreenByCode) still highlights the kitchen-memo tab.
        menuGrpToggler.uncheckedAll();
        menuGrpToggler.changeToggle(_viewKitchenMemoBtn.getId());

        itemDiscountLayout.setVisibility(GONE);
        priceChangeLayout.setVisibility(GONE);
        holdTimeLayout.setVisibility(GONE);
        kitchenMemoLayout.setVisibility(VISIBLE);
    }

    /**
     * Each LangItem pairs a tab's title view with a numeric text key passed to LanguageUtil; those
     * titles are later sent to the host as btnText.
     */
    private void initLang() {
        new LangItem(mlayoutBackBtnTxt, -1); // 종료
        LanguageUtil.getInstance().initViewLang(new LangItem(_viewItemDiscountBtn.getTextViewTitle(), 1612), // 항목할인
                                                new LangItem(_viewPriceChangeBtn.getTextViewTitle(), 1697), // 가격변경
                                                new LangItem(_viewKitchenMemoBtn.getTextViewTitle(), 1023), // 주방메모
                                                new LangItem(_viewHoldTimeBtn.getTextViewTitle(), 5281)); // 홀드시간
    }

    /**
     * This defers the re-enable through commonUtil; the back-button failure path passes 1000 ms so
     * the tabs stay locked for one second.
     */
    private void setBtnAllEnable(long delayMillis) {
        commonUtil.setCallBackListener(delayMillis, new Runnable() {
            @Override
            public void run() {
                setBtnAllEnable();
            }
        });
    }

    private void setBtnAllDisable() {
        _viewItemDiscountBtn.setEnabled(false);
        _viewPriceChangeBtn.setEnabled(false);
        _viewKitchenMemoBtn.setEnabled(false);
        _viewHoldTimeBtn.setEnabled(false);
    }

    private void setBtnAllEnable() {
        _viewItemDiscountBtn.setEnabled(true);
        _viewPriceChangeBtn.setEnabled(true);
        _viewKitchenMemoBtn.setEnabled(true);
        _viewHoldTimeBtn.setEnabled(true);
    }

    /**
     * ACTION_DOWN locks every tab except the pressed one and ACTION_UP unlocks them; returning
     * false lets Android continue to the view's click handling, so the click overload still runs.
     */
    public boolean onClickTabChange(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setBtnAllDisable();
                findViewById(view.getId()).setEnabled(true);
                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onTouch(view, event, view.getId());
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                setBtnAllEnable();
                break;
        }
        return false;
    }

    /**
     * The tabs stay disabled while the child is reset and the host is notified, which blocks a
     * second tab press during the switch.
     */
    public void onClickTabChange(View view) {
        setBtnAllDisable();
        menuGrpToggler.changeToggle(view.getId());

        switch (view.getId()) {
            case R.id.viewItemDiscountBtn: {
                showDiscountLayout();
                if (_iCallbackToAct != null) {
                    // This sends the title that initLang set, so the host receives the localized
                    // label rather than an id.
                    _iCallbackToAct.onClickDiscount(_viewItemDiscountBtn.getTextViewTitle().getText().toString());
                }
                break;
            }
            case R.id.viewPriceChangeBtn: {
                showPriceChangeLayout();
                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onClickPriceChange(_viewPriceChangeBtn.getTextViewTitle().getText().toString());
                }
                break;
            }
            case R.id.viewHoldTimeBtn: {
                showHoldTimeLayout();
                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onClickHoldTime(_viewHoldTimeBtn.getTextViewTitle().getText().toString());
                }
                break;
            }
            case R.id.viewKitchenMemoBtn: {
                showKitchenMemoLayout();
                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onClickKitchenMemo(_viewKitchenMemoBtn.getTextViewTitle().getText().toString());
                }
                break;
            }
        }

        setBtnAllEnable();
    }

    // 주문 뒤로 가기
    public boolean onClickMLayoutBackBtn(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setBtnAllDisable();
                findViewById(view.getId()).setEnabled(true);

                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onTouch(view, event, view.getId());
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                setBtnAllEnable();
                break;
        }
        return false;
    }

    /**
     * The close callback runs before the host's onClickExit, and the tabs stay disabled
     * throughout.
     */
    public void onClickMLayoutBackBtn() {
        setBtnAllDisable();

        try {
            if (closeLayoutCallback != null) {
                closeLayoutCallback.call(null);

            }

            if (_iCallbackToAct != null) {
                _iCallbackToAct.onClickExit();
            }
            setBtnAllEnable();

        } catch (Exception e) {
            e.printStackTrace();
            setBtnAllEnable(1000L);

            return;
        }

        setBtnAllEnable();
    }

    public static OrderCheck getOrderCheck() {
        return orderCheck;
    }

    public static void setOrderCheck(OrderCheck orderCheck) {
        ManualLayout.orderCheck = orderCheck;
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    /**
     * The same OrderItem instance is passed to all four children, so each one edits the shared
     * item.
     */
    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;

        itemDiscountLayout.setOrderItem(orderItem);
        priceChangeLayout.setOrderItem(orderItem);
        holdTimeLayout.setOrderItem(orderItem);
        kitchenMemoLayout.setOrderItem(orderItem);
    }

    public ICallback<OrderItemDiscount> getOrderItemDiscountCallback() {
        return orderItemDiscountCallback;
    }

    public void setOrderItemDiscountCallback(ICallback<OrderItemDiscount> orderItemDiscountCallback) {
        this.orderItemDiscountCallback = orderItemDiscountCallback;
    }

    /**
     * This does not check which tab is visible; it always reports the discount tab's title, and it
     * does nothing when no host is set.
     */
    public void setManualUpdate() {
        // 현재 할인선택된 것으로 그 리스트를 다시 나오도록 함.
        if (_iCallbackToAct != null) {
            _iCallbackToAct.onClickDiscount(_viewItemDiscountBtn.getTextViewTitle().getText().toString());
        }
    }

    public ICallback<OrderItem> getOrderItemPriceChangeCallback() {
        return orderItemPriceChangeCallback;
    }

    public void setOrderItemPriceChangeCallback(ICallback<OrderItem> orderItemPriceChangeCallback) {
        this.orderItemPriceChangeCallback = orderItemPriceChangeCallback;
    }

    public ICallback<Void> getCloseLayoutCallback() {
        return closeLayoutCallback;
    }

    public ICallback<Kitchenmemo> getOrderItemKitchenmemoCallback() {
        return orderItemKitchenmemoCallback;
    }

    public void setOrderItemKitchenmemoCallback(ICallback<Kitchenmemo> orderItemKitchenmemoCallback) {
        this.orderItemKitchenmemoCallback = orderItemKitchenmemoCallback;
    }

    public void setCloseLayoutCallback(ICallback<Void> closeLayoutCallback) {
        this.closeLayoutCallback = closeLayoutCallback;
    }

    public void setBusiSection(String busiSection) {
        this.busiSection = busiSection;
    }

    public ICallback<Void> getOrderItemHoldTimeCallback() {
        return orderItemHoldTimeCallback;
    }

    public void setOrderItemHoldTimeCallback(ICallback<Void> orderItemHoldTimeCallback) {
        this.orderItemHoldTimeCallback = orderItemHoldTimeCallback;
    }

    public void setCallBack(ICallbackToAct _iCallbackToAct) {
        this._iCallbackToAct = _iCallbackToAct;
    }

    /**
     * onTouch receives the touched view's id as type; onClick is raised only by the discount child
     * relay set up in init().
     */
    public interface ICallbackToAct {
        boolean onTouch(View view, MotionEvent event, int type);

        void onClick();

        void onClickExit();  // 나가기

        void onClickDiscount(String btnText);

        void onClickPriceChange(String btnText);

        void onClickKitchenMemo(String btnText);

        void onClickHoldTime(String btnText);
    }

    /**
     * The id is looked up within this layout's hierarchy; findViewById returns null for an id that
     * is not in it, and setEnabled then throws.
     */
    public void setBtnEnable(int id, boolean isEnable) {
        findViewById(id).setEnabled(isEnable);
    }
}
