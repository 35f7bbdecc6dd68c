/*
 * Adds the AndroidAnnotations wiring to the card dialog: it injects the app object, inflates the
 * dialog layout, finds the views and attaches the button handlers. onCreate registers this
 * instance with its own view-change notifier. When onViewCreated fires, that notifier calls
 * onViewChanged, which binds the fields, wires the clicks and then runs init(). Because this
 * happens on every view creation, a new reader handler is made each time the view is recreated.
 * getInstance() builds the dialog through the builder here.
 */
package com.norretix.pos.salon.swipcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class SwipCardDlgFragment_
    extends SwipCardDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own for the length of init_, so the
        // listener registers there, and is then put back for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup gives null
        // and onViewChanged leaves those fields null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null, so the swipe-card layout is inflated here. A non-null view from
        // the parent would be used as is.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.salon_swipcard_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the old widgets so the reused instance holds no destroyed views. onViewChanged
        // sets them again on the next view creation.
        contentView_ = null;
        cancelBtn = null;
        doneBtn = null;
        tvSwipCard = null;
        etSwipCard = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the base class runs and before onResume, which relies on
        // etSwipCard already being set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SwipCardDlgFragment_.FragmentBuilder_ builder() {
        return new SwipCardDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        cancelBtn = ((Button) hasViews.internalFindViewById(R.id.cancelBtn));
        doneBtn = ((ImageButton) hasViews.internalFindViewById(R.id.doneBtn));
        tvSwipCard = ((TextView) hasViews.internalFindViewById(R.id.tvSwipCard));
        etSwipCard = ((EditText) hasViews.internalFindViewById(R.id.etSwipCard));
        // Null checks let a layout lacking a button still bind. init() runs last, so the fields it
        // touches are already set.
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
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SwipCardDlgFragment_.FragmentBuilder_, SwipCardDlgFragment>
    {


        @Override
        public SwipCardDlgFragment build() {
            SwipCardDlgFragment_ fragment_ = new SwipCardDlgFragment_();
            // args is held by the FragmentBuilder base and becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
