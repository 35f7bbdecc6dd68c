/*
 * Builds the item-discount panel. Either constructor swaps in this instance's notifier just long
 * enough to register the view as a listener and to fetch the app and utility singletons.
 * onFinishInflate then inflates the panel layout into this view once and fires the notifier. That
 * notification reaches onViewChanged, which looks up the child views by id, binds the unit-arrow
 * and discount-type buttons to the base class handlers, and calls init last. The build factories
 * run onFinishInflate themselves, so an instance created in code is complete on return; an
 * instance inflated from XML goes through the same sequence when the framework calls
 * onFinishInflate.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.ViewPager2Ex;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualItemDiscountLayout_
    extends ManualItemDiscountLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so later calls skip inflating and notifying and only reach
     * the superclass call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ManualItemDiscountLayout_(Context context) {
        super(context);
        init_();
    }

    public ManualItemDiscountLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ManualItemDiscountLayout build(Context context) {
        ManualItemDiscountLayout_ instance_ = new ManualItemDiscountLayout_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_right_contents_item_discount, this);
            // Runs onViewChanged on this view; it must come after inflate, because the id lookups
            // there only find children once the layout is attached.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The replaced notifier is kept and put back at the end, so registering this view touches
        // only its own notifier and leaves any notifier active around this constructor as it was.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type under the id fails with ClassCastException at the
        // caller's assignment, and a missing id yields null.
        return ((T) findViewById(id));
    }

    public static ManualItemDiscountLayout build(Context context, AttributeSet attrs) {
        ManualItemDiscountLayout_ instance_ = new ManualItemDiscountLayout_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public void onViewChanged(HasViews hasViews) {
        discountUnit = ((TextView) hasViews.internalFindViewById(R.id.discountUnit));
        discountUnitMvLeft = ((Button) hasViews.internalFindViewById(R.id.discountUnitMvLeft));
        discountUnitMvRight = ((Button) hasViews.internalFindViewById(R.id.discountUnitMvRight));
        discountUnitMvLeftBg = ((LinearLayout) hasViews.internalFindViewById(R.id.discountUnitMvLeftBg));
        discountUnitMvRightBg = ((LinearLayout) hasViews.internalFindViewById(R.id.discountUnitMvRightBg));
        viewItemLayout = ((ViewPager2Ex) hasViews.internalFindViewById(R.id.viewItemLayout));
        itemDiscountBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.itemDiscountBtn));
        lineDiscountBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.lineDiscountBtn));
        // Each listener is attached only when its view was found, so a layout without that id
        // leaves the control unbound; both type toggles share onClickDCType, which receives the
        // clicked view.
        if (itemDiscountBtn != null) {
            itemDiscountBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickDCType(view);
                }

            });
        }
        if (lineDiscountBtn != null) {
            lineDiscountBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickDCType(view);
                }

            });
        }
        if (discountUnitMvLeft != null) {
            discountUnitMvLeft.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickDCUnitMvLeft();
                }

            });
        }
        if (discountUnitMvRight != null) {
            discountUnitMvRight.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickDCUnitMvRight();
                }

            });
        }
        // init runs after every field above is assigned, so it can rely on the child views.
        init();
    }

}
