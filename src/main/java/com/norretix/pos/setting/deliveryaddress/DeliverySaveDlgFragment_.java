/*
 * A subclass of DeliverySaveDlgFragment that fills in defaultApp, commonUtil, its views and its
 * click handlers. onCreate registers the fragment with its own notifier. onCreateView inflates
 * delivery_save_dlgfragment unless the parent makes a view, and onViewCreated fires the notifier,
 * whose callback onViewChanged looks up the views, wires the yes, no and exit buttons and then
 * calls init. onDestroyView clears the view fields again, and builder() makes new instances.
 */
package com.norretix.pos.setting.deliveryaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeliverySaveDlgFragment_ extends DeliverySaveDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Set by onCreateView and cleared by onDestroyView; internalFindViewById returns null while it
     * is null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this fragment's notifier current, so registerOnViewChangedListener
        // attaches to it; the earlier notifier comes back once super.onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the parent's onCreateView returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.delivery_save_dlgfragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the root and all five view fields after the parent's teardown, so none of them
        // points into a destroyed view tree.
        super.onDestroyView();
        contentView_ = null;
        delivery_save_tatle = null;
        titleName = null;
        saveText = null;
        btnYes = null;
        btnNo = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // A fragment is attached before onCreate, so getActivity gives the host activity here.
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier calls onViewChanged only once contentView_ is set, so the lookups can find
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // delivery_save_tatle is assigned without a cast, so its declared field type decides the
        // view type.
        delivery_save_tatle = hasViews.internalFindViewById(R.id.delivery_save_tatle);
        titleName = (TextView) hasViews.internalFindViewById(R.id.titleName);
        saveText = (TextView) hasViews.internalFindViewById(R.id.saveText);
        btnYes = (Button) hasViews.internalFindViewById(R.id.btnYes);
        btnNo = (Button) hasViews.internalFindViewById(R.id.btnNo);
        if (btnYes != null) {
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnYesClick();
                }
            });
        }
        if (btnNo != null) {
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnNoClick();
                }
            });
        }
        {
            // The exit button is found only to set its listener; no field keeps it.
            View view = hasViews.internalFindViewById(R.id.deliveryAddressExitBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickExitBtn();
                    }
                });
            }
        }
        // init runs after all the view fields and listeners are in place.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DeliverySaveDlgFragment> {

        @Override
        public DeliverySaveDlgFragment build() {
            DeliverySaveDlgFragment_ fragment_ = new DeliverySaveDlgFragment_();
            // Builds this subclass so the setup above runs, and hands it the builder's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
