/*
 * Adds the AndroidAnnotations wiring to the wheel dialog: it injects the app object, inflates the
 * wheel layout, finds the views and attaches the button handlers. onCreate registers this instance
 * with its own view-change notifier. Once onViewCreated fires, that notifier calls onViewChanged,
 * which binds the fields, wires the clicks and then runs init(), so the wheel is rebuilt from the
 * current list on every view creation. getInstance() builds the dialog through the builder here.
 */
package com.norretix.pos.salon.wheelview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WheelViewDlgFragment_
    extends WheelViewDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own for the length of init_, so the
        // listener registers there, and is then restored for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no view yet, or after onDestroyView, every lookup gives null and the fields stay
        // null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null, so the wheel layout is inflated here. A non-null view from the
        // parent would be used unchanged.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.salon_wheelview_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the old widgets so the reused instance keeps no destroyed views. onViewChanged
        // sets them again next time.
        contentView_ = null;
        cancelBtn = null;
        doneBtn = null;
        tvSwipCard = null;
        wheelView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after the base class and before onResume, so wheelView and the buttons are
        // ready before the dialog is shown.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WheelViewDlgFragment_.FragmentBuilder_ builder() {
        return new WheelViewDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        cancelBtn = ((Button) hasViews.internalFindViewById(R.id.cancelBtn));
        doneBtn = ((Button) hasViews.internalFindViewById(R.id.doneBtn));
        tvSwipCard = ((TextView) hasViews.internalFindViewById(R.id.tvSwipCard));
        wheelView = ((WheelView) hasViews.internalFindViewById(R.id.wheelView));
        // Null checks let a layout lacking a button still bind without a click handler.
        if (cancelBtn!= null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickCancelBtn();
                }

            });
        }
        if (doneBtn!= null) {
            doneBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickDoneBtn();
                }

            });
        }
        // Runs after wheelView is bound because init() sets its adapter and rows.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WheelViewDlgFragment_.FragmentBuilder_, WheelViewDlgFragment>
    {


        @Override
        public WheelViewDlgFragment build() {
            WheelViewDlgFragment_ fragment_ = new WheelViewDlgFragment_();
            // args is held by the FragmentBuilder base and becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
