/*
 * Hosts the per-item manual panels for discount, price change, hold time and kitchen memo, with
 * one tab button per panel. A ButtonGroupToggler keyed by the tab view ids tracks the checked tab,
 * and each show method initialises its panel and makes it the only visible one. The order item and
 * the callbacks are held here and pushed down to the panels: setOrderItem forwards the item to all
 * four panels at once, but the stored callbacks reach the panels only when refresh or
 * showScreenByCode runs. Tab clicks and the back button disable the tabs while they work and
 * report to a ManualLayoutClickListener with the tab's title text. init expects the tab and panel
 * views to be assigned before it is called.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.OrderItemDiscount;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.view.OrderBaseManualTabView;
import com.norretix.pos.util.ButtonGroupToggler;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

public class ManualLayout extends LinearLayout {

    private final String TAG = "ManualLayout";
    RelativeLayout mlayoutBackBtn;

    LinearLayout mlayoutFuncLayout;

    TextView mlayoutBackBtnTxt;

    ManualHoldTimeLayout holdTimeLayout;

    ManualItemDiscountLayout itemDiscountLayout;

    ManualPriceChangeLayout priceChangeLayout;

    ManualKitchenMemoLayout kitchenMemoLayout;

    View pcOrderItemFrm;

    View orderItemnameTitle;

    View orderUnitPriceTitle;

    OrderBaseManualTabView _viewItemDiscountBtn;

    OrderBaseManualTabView _viewPriceChangeBtn;

    OrderBaseManualTabView _viewKitchenMemoBtn;

    OrderBaseManualTabView _viewHoldTimeBtn;

    /**
     * Built in init; every method that toggles tabs needs init to have run first.
     */
    ButtonGroupToggler menuGrpToggler;
    CommonUtil commonUtil;

    private ICallback<OrderItemDiscount> orderItemDiscountCallback;
    private ICallback<Void> orderItemHoldTimeCallback;
    private ICallback<OrderItem> orderItemPriceChangeCallback;
    private ICallback<Kitchenmemo> orderItemKitchenmemoCallback;
    private ICallback<Void> closeLayoutCallback;
    private OrderItem orderItem;
    /**
     * Static, so one OrderCheck is shared by every ManualLayout.
     */
    private static OrderCheck orderCheck;
    private String busiSection;
    private ManualLayoutClickListener manualLayoutClickListener = null;

    DefaultApp _defaultApp;

    Context _context;

    public ManualLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Only this constructor keeps the context and the business section; the attribute-set
     * constructor leaves both null.
     */
    public ManualLayout(Context context, String busiSection)
    {
        super(context);
        this._context = context;
        this.busiSection = busiSection;
    }

    public void init()
    {
        menuGrpToggler = new ButtonGroupToggler();
        // Tabs are registered under their own view ids, the same ids later passed to changeToggle
        // and matched in onClickTabChange.
        menuGrpToggler.addGroup(_viewItemDiscountBtn.getId(), _viewItemDiscountBtn);
        menuGrpToggler.addGroup(_viewPriceChangeBtn.getId(), _viewPriceChangeBtn);
        menuGrpToggler.addGroup(_viewHoldTimeBtn.getId(), _viewHoldTimeBtn);
        menuGrpToggler.addGroup(_viewKitchenMemoBtn.getId(), _viewKitchenMemoBtn);

        /* 割引機能ボタンのトグル初期化 */
        menuGrpToggler.changeToggle(_viewItemDiscountBtn.getId());

        // When the discount panel reports a click, the tabs are enabled again and the click is
        // forwarded to the listener's onClick if a listener is set.
        itemDiscountLayout.setCallBack(new ManualItemDiscountLayout.ICallbackToAct() {
            @Override
            public void onClick()
            {
                setBtnAllEnable();
                if (manualLayoutClickListener != null)
                    manualLayoutClickListener.onClick();
            }
        });

        initLang();

    }

    /**
     * Resets to the discount tab: unchecking first clears whichever tab was checked before, then
     * the discount tab is checked again. Callbacks given to the setters since the last call reach
     * the panels here.
     */
    public void refresh(String busiSection)
    {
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

    public void showScreenByCode(String busiSection, String featureCode)
    {
        this.busiSection = busiSection;
        menuGrpToggler.uncheckedAll();
        itemDiscountLayout.setCallback(orderItemDiscountCallback);
        priceChangeLayout.setCallback(orderItemPriceChangeCallback);
        kitchenMemoLayout.setCallback(orderItemKitchenmemoCallback);
        holdTimeLayout.setCallback(orderItemHoldTimeCallback);

        initLang();
        // Only these three codes select a tab; any other code leaves every tab unchecked and the
        // visible panel as it was, and no code here selects hold time.
        if ("FL175".equals(featureCode)) {
            menuGrpToggler.changeToggle(_viewItemDiscountBtn.getId());
            showDiscountLayout();
        }
        else if ("FL131".equals(featureCode)) {
            menuGrpToggler.changeToggle(_viewPriceChangeBtn.getId());
            showPriceChangeLayout();
        }
        else if ("FL146".equals(featureCode)) {
            menuGrpToggler.changeToggle(_viewKitchenMemoBtn.getId());
            showKitchenMemoLayout();
        }
    }

    public void showDiscountLayout()
    {
        // The panel is initialised before it becomes visible, and again on each call.
        itemDiscountLayout.init();

        itemDiscountLayout.setVisibility(View.VISIBLE);
        priceChangeLayout.setVisibility(View.GONE);
        holdTimeLayout.setVisibility(View.GONE);
        kitchenMemoLayout.setVisibility(View.GONE);
    }

    public void showPriceChangeLayout()
    {
        priceChangeLayout.init();
        itemDiscountLayout.setVisibility(View.GONE);
        priceChangeLayout.setVisibility(View.VISIBLE);
        holdTimeLayout.setVisibility(View.GONE);
        kitchenMemoLayout.setVisibility(View.GONE);
    }

    public void showHoldTimeLayout()
    {
        // A hold-time init failure is only logged; the panel is shown anyway.
        try {
            holdTimeLayout.init();
        }
        catch (Exception e) {
            LogHelper.exception(e);
        }
        itemDiscountLayout.setVisibility(View.GONE);
        priceChangeLayout.setVisibility(View.GONE);
        holdTimeLayout.setVisibility(View.VISIBLE);
        kitchenMemoLayout.setVisibility(View.GONE);
    }

    public void showKitchenMemoLayout()
    {
        // ManualKitchenMemoLayout.init builds a new adapter and reloads the groups on each call.
        kitchenMemoLayout.init();

        // Unlike the other show methods, this one moves the tab check itself, so a direct caller
        // also gets the kitchen memo tab marked.
        menuGrpToggler.uncheckedAll();
        menuGrpToggler.changeToggle(_viewKitchenMemoBtn.getId());

        itemDiscountLayout.setVisibility(View.GONE);
        priceChangeLayout.setVisibility(View.GONE);
        holdTimeLayout.setVisibility(View.GONE);
        kitchenMemoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * language initialization
     */
    private void initLang()
    {
        new LangItem(mlayoutBackBtnTxt, -1);//戻す
        // The titles set here are the texts passed to the listener in onClickTabChange and
        // setManualUpdate, so those labels follow the current language.
        LanguageUtil.getInstance().initViewLang(
            new LangItem(_viewItemDiscountBtn.getTextViewTitle(), 1612),//割引
            new LangItem(_viewPriceChangeBtn.getTextViewTitle(), 1697),//価格変更
            new LangItem(_viewKitchenMemoBtn.getTextViewTitle(), 1023),//厨房メモ
            new LangItem(_viewHoldTimeBtn.getTextViewTitle(), 5281) //食事時間
        );
    }

    private void setBtnAllEnable(long time)
    {
        // Enables the tabs again through CommonUtil after the given delay instead of at once.
        commonUtil.setCallBackListener(time, new Runnable() {
            @Override
            public void run()
            {
                setBtnAllEnable();
            }
        });
    }

    private void setBtnAllDisable()
    {
        _viewItemDiscountBtn.setEnabled(false);
        _viewPriceChangeBtn.setEnabled(false);
        _viewKitchenMemoBtn.setEnabled(false);
        _viewHoldTimeBtn.setEnabled(false);
    }

    private void setBtnAllEnable()
    {
        _viewItemDiscountBtn.setEnabled(true);
        _viewPriceChangeBtn.setEnabled(true);
        _viewKitchenMemoBtn.setEnabled(true);
        _viewHoldTimeBtn.setEnabled(true);
    }

    /**
     * tab button click event
     *
     * @param view view
     */
    public void onClickTabChange(View view)
    {
        // Tabs stay disabled while the panel switches and the listener runs, so a second tap
        // cannot start another switch; they are enabled again at the end.
        setBtnAllDisable();

        menuGrpToggler.changeToggle(view.getId());
        switch (view.getId()) {

            case R.id.viewItemDiscountBtn:
                showDiscountLayout();
                if (manualLayoutClickListener != null) {
                    // The listener gets the title text as the tab currently shows it.
                    manualLayoutClickListener.onClickDiscount(_viewItemDiscountBtn.getTextViewTitle().getText().toString());
                }
                break;
            case R.id.viewPriceChangeBtn:
                showPriceChangeLayout();
                if (manualLayoutClickListener != null) {
                    manualLayoutClickListener.onClickPriceChange(_viewPriceChangeBtn.getTextViewTitle().getText().toString());
                }
                break;
            case R.id.viewHoldTimeBtn:
                showHoldTimeLayout();
                if (manualLayoutClickListener != null) {
                    manualLayoutClickListener.onClickHoldTime(_viewHoldTimeBtn.getTextViewTitle().getText().toString());
                }
                break;
            case R.id.viewKitchenMemoBtn:
                showKitchenMemoLayout();
                if (manualLayoutClickListener != null) {
                    manualLayoutClickListener.onClickKitchenMemo(_viewKitchenMemoBtn.getTextViewTitle().getText().toString());
                }
                break;
            default:
                break;

        }

        setBtnAllEnable();
    }

    /**
     * onClickMLayoutBackBtn
     */
    public void onClickMLayoutBackBtn()
    {
        // If the close callback or the listener throws, the error is logged and the tabs come back
        // after a delay of 1000 instead of at once; on success they are enabled right away.
        setBtnAllDisable();
        try {
            if (closeLayoutCallback != null) {
                closeLayoutCallback.call(null);
            }
            if (manualLayoutClickListener != null) {
                manualLayoutClickListener.onClickExit();
            }
            setBtnAllEnable();
        }
        catch (Exception e) {
            LogHelper.exception(e);
            setBtnAllEnable(1000);
            return;
        }
        setBtnAllEnable();
    }

    public static OrderCheck getOrderCheck()
    {
        return orderCheck;
    }

    public static void setOrderCheck(OrderCheck orderCheck)
    {
        ManualLayout.orderCheck = orderCheck;
    }

    public OrderItem getOrderItem()
    {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem)
    {
        this.orderItem = orderItem;
        // All four panels receive the same item; the kitchen memo panel rebuilds its selection at
        // once, so its init must already have run.
        itemDiscountLayout.setOrderItem(orderItem);
        priceChangeLayout.setOrderItem(orderItem);
        holdTimeLayout.setOrderItem(orderItem);
        kitchenMemoLayout.setOrderItem(orderItem);
    }

    public ICallback<OrderItemDiscount> getOrderItemDiscountCallback()
    {
        return orderItemDiscountCallback;
    }

    public void setOrderItemDiscountCallback(ICallback<OrderItemDiscount> orderItemDiscountCallback)
    {
        this.orderItemDiscountCallback = orderItemDiscountCallback;
    }

    public void setManualUpdate()
    {
        // Reports a discount click to the listener without switching panels or tabs.
        if (manualLayoutClickListener != null) {
            manualLayoutClickListener.onClickDiscount(_viewItemDiscountBtn.getTextViewTitle().getText().toString());
        }
    }

    public ICallback<OrderItem> getOrderItemPriceChangeCallback()
    {
        return orderItemPriceChangeCallback;
    }

    public void setOrderItemPriceChangeCallback(ICallback<OrderItem> orderItemPriceChangeCallback)
    {
        this.orderItemPriceChangeCallback = orderItemPriceChangeCallback;
    }

    public ICallback<Void> getCloseLayoutCallback()
    {
        return closeLayoutCallback;
    }

    public ICallback<Kitchenmemo> getOrderItemKitchenmemoCallback()
    {
        return orderItemKitchenmemoCallback;
    }

    public void setOrderItemKitchenmemoCallback(ICallback<Kitchenmemo> orderItemKitchenmemoCallback)
    {
        this.orderItemKitchenmemoCallback = orderItemKitchenmemoCallback;
    }

    public void setCloseLayoutCallback(ICallback<Void> closeLayoutCallback)
    {
        this.closeLayoutCallback = closeLayoutCallback;
    }

    public void setBusiSection(String busiSection)
    {
        this.busiSection = busiSection;
    }

    public ICallback<Void> getOrderItemHoldTimeCallback()
    {
        return orderItemHoldTimeCallback;
    }

    public void setOrderItemHoldTimeCallback(ICallback<Void> orderItemHoldTimeCallback)
    {
        this.orderItemHoldTimeCallback = orderItemHoldTimeCallback;
    }

    public void setManualLayoutClickListener(ManualLayoutClickListener iCallbackToAct)
    {
        manualLayoutClickListener = iCallbackToAct;
    }

    public void setBtnEnable(int btn, boolean nabled)
    {
        // The id must name a view inside this layout; otherwise findViewById returns null and the
        // call throws NullPointerException.
        findViewById(btn).setEnabled(nabled);
    }

    /**
     * Implemented by the host to react to this layout: the four tab methods receive the clicked
     * tab's title text, onClickExit follows the back button, and onClick follows a click reported
     * by the discount panel.
     */
    public interface ManualLayoutClickListener {
        public void onClickExit();

        public void onClick();

        public void onClickDiscount(final String text);

        public void onClickPriceChange(final String text);

        public void onClickHoldTime(final String text);

        public void onClickKitchenMemo(final String text);
    }
}
