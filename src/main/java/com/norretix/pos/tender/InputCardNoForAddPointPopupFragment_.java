/*
 * Extends the card-number popup with injection and view binding. onCreate injects mDefaultApp, and
 * onCreateView falls back to the input_cardno_for_addcustomer_dlg_fragment layout when the
 * superclass returns no view. onViewCreated fires the fragment's notifier, so onViewChanged binds
 * the number pad and five text views, links the exit button to onClickBtnExit and then calls init.
 * Bound views are valid only between onCreateView and onDestroyView, where every one of them is
 * reset.
 */
package com.norretix.pos.tender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds layout inflation and view binding to InputCardNoForAddPointPopupFragment; create it
 * through builder().
 */
public final class InputCardNoForAddPointPopupFragment_
    extends InputCardNoForAddPointPopupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view used by internalFindViewById; it is reset to null in onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store holding one bean per class; a later putBean for the same class
     * overwrites the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current during init_ is what lets the registerOnViewChangedListener
        // call target this fragment.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so null is
        // returned.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so a view whose real type does not match shows up as a
        // ClassCastException at the caller's explicit cast.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is used only when the superclass returns null.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.input_cardno_for_addcustomer_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is cleared so the destroyed hierarchy is not referenced while the
        // fragment object lives on.
        contentView_ = null;
        numPadLayout = null;
        tvCardNo = null;
        tvTitle = null;
        tvCardNoTxt = null;
        tvAddedPointTxt = null;
        tvAddedPoint = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to the notifier that onCreate made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Invokes onViewChanged through this fragment's notifier once the superclass has seen the
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        tvCardNo = ((TextView) hasViews.internalFindViewById(R.id.tvCardNo));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        tvCardNoTxt = ((TextView) hasViews.internalFindViewById(R.id.tvCardNoTxt));
        tvAddedPointTxt = ((TextView) hasViews.internalFindViewById(R.id.tvAddedPointTxt));
        tvAddedPoint = ((TextView) hasViews.internalFindViewById(R.id.tvAddedPoint));
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // If the layout has no exitBtn, no listener is attached.
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickBtnExit();
                }

            }
            );
        }
        // init runs only after all six view fields and the exit listener are in place.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, InputCardNoForAddPointPopupFragment>
    {


        @Override
        public InputCardNoForAddPointPopupFragment build() {
            InputCardNoForAddPointPopupFragment_ fragment_ = new InputCardNoForAddPointPopupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
