/*
 * Subclass that does the actual view binding for the discount dialog. onCreate puts this
 * fragment's notifier in place while resolving its beans; onCreateView inflates the layout when
 * the base returns null; onViewCreated fires the notifier, which calls onViewChanged to look up
 * every view, attach the click handlers and finally run init. onDestroyView drops all view
 * references, and builder() creates instances with the argument bundle applied.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscountOrderDlgFragment_ extends DiscountOrderDlgFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Root view from onCreateView; null before creation and after onDestroyView, and every view
     * lookup goes through it.
     */
    private View contentView_;
    /**
     * Receives the registration made in init_ and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this notifier in so the registration inside init_ lands on it, then puts the
        // previous one back so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View _view = contentView_;
        if (_view == null) {
            return null;
        }
        return (T) _view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base view if one is returned; the base returns null, so the layout is always
        // inflated here without attaching to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.discount_order_dlg_fragment, container, false);
        }
        return contentView_;
    }

    /**
     * Clears every bound view after the base cleanup so none is held once the view is gone;
     * onViewChanged binds them again when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        userInputCheck = null;
        discount_title = null;
        discountTxt = null;
        userInputTxt = null;
        beforeDiscountLbl = null;
        beforeDiscountPrice = null;
        discountPrice = null;
        afterDiscountPrice = null;
        afterDiscountLbl = null;
        discountUnitTitle = null;
        discountUnitMvLeftbg = null;
        discountUnitMvRightBg = null;
        discountUnitMvLeft = null;
        discountUnitMvRight = null;
        numPadLayout = null;
        discountUnitFrm = null;
        discountTitleForm = null;
        discountUnit1 = null;
        discountUnit2 = null;
        discountUnit3 = null;
        discountUnit4 = null;
        discountUnit5 = null;
        discountUnit6 = null;
        discountUnit7 = null;
        discountUnit8 = null;
        discountUnit9 = null;
        discountUnit10 = null;
        discountUnit11 = null;
        discountCashBtn = null;
        discountPercentBtn = null;
    }

    /**
     * Runs before super.onCreate so the listener and beans exist before any lifecycle code needs
     * them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // CommonUtil is bound to the hosting activity, so this needs getActivity() to be non-null
        // at onCreate.
        commonUtil = CommonUtil_.getInstance_(getActivity());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged only after the base has handled onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Preferred way to create the dialog, since it returns this subclass and sets its arguments.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass_) {
        return (T) beans_.get(beanClass_);
    }

    @Override
    public <T> void putBean(Class<T> beanClass_, T bean_) {
        beans_.put(beanClass_, bean_);
    }

    /**
     * Looks up all views first, then attaches the listeners, and calls init last because init uses
     * those views. The null checks let handler wiring skip any view the layout lacks.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        userInputCheck = hasViews.internalFindViewById(R.id.userInputCheck);
        discount_title = hasViews.internalFindViewById(R.id.discount_title);
        discountTxt = hasViews.internalFindViewById(R.id.discountTxt);
        userInputTxt = hasViews.internalFindViewById(R.id.userInputTxt);
        beforeDiscountLbl = hasViews.internalFindViewById(R.id.beforeDiscountLbl);
        beforeDiscountPrice = hasViews.internalFindViewById(R.id.beforeDiscountPrice);
        discountPrice = hasViews.internalFindViewById(R.id.discountPrice);
        afterDiscountPrice = hasViews.internalFindViewById(R.id.afterDiscountPrice);
        afterDiscountLbl = hasViews.internalFindViewById(R.id.afterDiscountLbl);
        discountUnitTitle = hasViews.internalFindViewById(R.id.discountUnitTitle);
        discountUnitMvLeftbg = hasViews.internalFindViewById(R.id.discountUnitMvLeftbg);
        discountUnitMvRightBg = hasViews.internalFindViewById(R.id.discountUnitMvRightBg);
        discountUnitMvLeft = hasViews.internalFindViewById(R.id.discountUnitMvLeft);
        discountUnitMvRight = hasViews.internalFindViewById(R.id.discountUnitMvRight);
        numPadLayout = hasViews.internalFindViewById(R.id.numPadLayout);
        discountUnitFrm = hasViews.internalFindViewById(R.id.discountUnitFrm);
        discountTitleForm = hasViews.internalFindViewById(R.id.discountTitleForm);
        discountUnit1 = hasViews.internalFindViewById(R.id.discountUnit1);
        discountUnit2 = hasViews.internalFindViewById(R.id.discountUnit2);
        discountUnit3 = hasViews.internalFindViewById(R.id.discountUnit3);
        discountUnit4 = hasViews.internalFindViewById(R.id.discountUnit4);
        discountUnit5 = hasViews.internalFindViewById(R.id.discountUnit5);
        discountUnit6 = hasViews.internalFindViewById(R.id.discountUnit6);
        discountUnit7 = hasViews.internalFindViewById(R.id.discountUnit7);
        discountUnit8 = hasViews.internalFindViewById(R.id.discountUnit8);
        discountUnit9 = hasViews.internalFindViewById(R.id.discountUnit9);
        discountUnit10 = hasViews.internalFindViewById(R.id.discountUnit10);
        discountUnit11 = hasViews.internalFindViewById(R.id.discountUnit11);
        discountCashBtn = hasViews.internalFindViewById(R.id.discountCashBtn);
        discountPercentBtn = hasViews.internalFindViewById(R.id.discountPercentBtn);
        // The exit button is kept only locally, since no handler needs it after its listener is
        // set.
        View view_discountExitBtn = hasViews.internalFindViewById(R.id.discountExitBtn);
        if (discountPercentBtn != null) {
            discountPercentBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DiscountOrderDlgFragment_.this.onClickDCType(view);
                }
            });
        }
        if (discountCashBtn != null) {
            discountCashBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DiscountOrderDlgFragment_.this.onClickDCType(view);
                }
            });
        }
        if (discountUnitMvLeft != null) {
            discountUnitMvLeft.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DiscountOrderDlgFragment_.this.onClickDCUnitMvLeft();
                }
            });
        }
        if (discountUnitMvRight != null) {
            discountUnitMvRight.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DiscountOrderDlgFragment_.this.onClickDCUnitMvRight();
                }
            });
        }
        if (view_discountExitBtn != null) {
            view_discountExitBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DiscountOrderDlgFragment_.this.onClickExitBtn();
                }
            });
        }
        // Runs on every view creation; the initCounter check in the base stops a second run until
        // the dialog is dismissed.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DiscountOrderDlgFragment> {


        @Override
        public DiscountOrderDlgFragment build() {
            // Always creates this subclass so the view wiring above takes effect, and passes the
            // collected args as the fragment arguments.
            DiscountOrderDlgFragment_ fragment_ = new DiscountOrderDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
