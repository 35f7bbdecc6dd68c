/*
 * Hooks SelectUserModePopupFragment's lifecycle. onCreate injects only _defaultApp, with no
 * preferences or utility bean, and registers this object on a private notifier. onCreateView keeps
 * the parent's view or inflates cposui_selectusermodepopup_fragment. onViewCreated triggers
 * onViewChanged, which binds the three buttons, routes each to its parent handler (exit, cashier
 * in, staff banker) and then calls init(). The buttons are cleared in onDestroyView and rebound on
 * the next view creation, so each view gets its handlers once.
 */
package com.norretix.pos.cashier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectUserModePopupFragment_ extends SelectUserModePopupFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in onViewChangedNotifier_ makes the registration in init_ belong to this
        // fragment alone. The old notifier is put back after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // _defaultApp is already set when the parent's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            // With no content view yet, or after destruction, all three button fields are bound to
            // null.
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, leaving attachment to the fragment manager. A non-null
            // view from the parent is used instead.
            contentView_ = inflater.inflate(R.layout.cposui_selectusermodepopup_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Releases the old buttons and, with them, their listeners, which reference this fragment.
        btnStaffBanker = null;
        btnCashierIn = null;
        btnExit = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The only dependency injected here; getActivity() is not needed.
        _defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so binding and init() are the last steps of view
        // creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Gives null for a class with no stored bean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnStaffBanker = (Button) hasViews.internalFindViewById(R.id.btnStaffBanker);
        btnCashierIn = (Button) hasViews.internalFindViewById(R.id.btnCashierIn);
        btnExit = (Button) hasViews.internalFindViewById(R.id.btnExit);
        // Each button gets its listener only if its id exists in the layout; a missing one stays
        // null and unwired.
        if (btnExit != null) {
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onExitBtnClick();
                }
            });
        }
        if (btnCashierIn != null) {
            btnCashierIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBtnCashierIn();
                }
            });
        }
        if (btnStaffBanker != null) {
            btnStaffBanker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBtnStaffBanker();
                }
            });
        }
        // init() runs after all three buttons are bound and wired, so it can change their state
        // safely from nulls only if it checks them.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SelectUserModePopupFragment> {

        @Override
        public SelectUserModePopupFragment build() {
            SelectUserModePopupFragment_ fragment_ = new SelectUserModePopupFragment_();
            // The builder's arguments become the fragment's arguments, and the object is this
            // subclass so that binding takes place.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
