/*
 * Builds the manual-tab panel. Each constructor injects the app singleton and a CommonUtil
 * instance. onFinishInflate then inflates order_right_contents_manual_ex into this view once and
 * fires the notifier. That runs onViewChanged, which binds the child views, routes their clicks to
 * the base class handlers and finally calls init. The static build methods create an instance and
 * inflate it right away, for use from code rather than from an XML layout.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.order.view.OrderBaseManualTabView;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualLayout_
    extends ManualLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. init_ registers this view on it, and onFinishInflate fires
     * it once the layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guard so the layout is inflated and the views bound once, even when build and the framework
     * both call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public ManualLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init_ runs after super so that getContext() is ready for the CommonUtil lookup.
        init_();
    }

    public ManualLayout_(Context context, String busiSection) {
        super(context, busiSection);
        init_();
    }

    /**
     * Used when the panel is created in code. Calling onFinishInflate here is what inflates the
     * layout and binds the fields before the caller gets the instance.
     */
    public static ManualLayout build(Context context, String busiSection) {
        ManualLayout_ instance = new ManualLayout_(context, busiSection);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_right_contents_manual_ex, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier that was current. Making this instance's notifier
        // current means the registration below attaches to it and not to an enclosing component's.
        // The final line restores the outer notifier untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The unchecked cast lets each caller choose the view type. A mismatch only surfaces as a
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static ManualLayout build(Context context, AttributeSet attrs) {
        ManualLayout_ instance = new ManualLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Any lookup can return null when the inflated layout has no such id, which is why every
     * listener below sits behind a null check.
     */
    public void onViewChanged(HasViews hasViews) {
        mlayoutFuncLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.mlayoutFuncLayout));
        itemDiscountLayout = ((ManualItemDiscountLayout) hasViews.internalFindViewById(R.id.itemDiscountLayout));
        priceChangeLayout = ((ManualPriceChangeLayout) hasViews.internalFindViewById(R.id.priceChangeLayout));
        holdTimeLayout = ((ManualHoldTimeLayout) hasViews.internalFindViewById(R.id.holdTimeLayout));
        kitchenMemoLayout = ((ManualKitchenMemoLayout) hasViews.internalFindViewById(R.id.kitchenMemoLayout));
        mlayoutBackBtn = ((RelativeLayout) hasViews.internalFindViewById(R.id.mlayoutBackBtn));
        mlayoutBackBtnTxt = ((TextView) hasViews.internalFindViewById(R.id.txt_layoutBackBtn));
        _viewItemDiscountBtn = ((OrderBaseManualTabView) hasViews.internalFindViewById(R.id.viewItemDiscountBtn));
        _viewPriceChangeBtn = ((OrderBaseManualTabView) hasViews.internalFindViewById(R.id.viewPriceChangeBtn));
        _viewKitchenMemoBtn = ((OrderBaseManualTabView) hasViews.internalFindViewById(R.id.viewKitchenMemoBtn));
        _viewHoldTimeBtn = ((OrderBaseManualTabView) hasViews.internalFindViewById(R.id.viewHoldTimeBtn));
        pcOrderItemFrm = hasViews.internalFindViewById(R.id.pcOrderItemFrm);
        orderItemnameTitle = hasViews.internalFindViewById(R.id.orderItemnameTitle);
        orderUnitPriceTitle = hasViews.internalFindViewById(R.id.orderUnitPriceTitle);
        // The four tab buttons share onClickTabChange, which gets the clicked view so it can tell
        // which tab was chosen.
        if (_viewItemDiscountBtn!= null) {
            _viewItemDiscountBtn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ManualLayout_.this.onClickTabChange(view);
                }
            });
        }
        if (_viewPriceChangeBtn!= null) {
            _viewPriceChangeBtn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ManualLayout_.this.onClickTabChange(view);
                }
            });
        }
        if (_viewHoldTimeBtn!= null) {
            _viewHoldTimeBtn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ManualLayout_.this.onClickTabChange(view);
                }
            });
        }
        if (_viewKitchenMemoBtn!= null) {
            _viewKitchenMemoBtn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ManualLayout_.this.onClickTabChange(view);
                }
            });
        }
        // The back button uses a separate handler that takes no view argument.
        if (mlayoutBackBtn!= null) {
            mlayoutBackBtn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ManualLayout_.this.onClickMLayoutBackBtn();
                }
            });
        }
        // init comes last so it sees every bound field and attached listener.
        init();
    }

}
