/*
 * Adds argument injection, bean injection and view binding to TableItemFragment. onCreate reads
 * the tabGrpCode string from the arguments and injects the application before super.onCreate runs.
 * onCreateView keeps whatever view the superclass creates. onViewCreated then fires this
 * fragment's notifier, which binds roomAreaFrm and calls init. Create it with
 * builder().tabGrpCode(code).build(), because the code is read only from the argument bundle.
 */
package com.norretix.pos.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires the application, the tabGrpCode argument and roomAreaFrm into
 * TableItemFragment; it has no layout of its own, so the view is the one the superclass gives.
 */
public final class TableItemFragment_ extends TableItemFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's tabGrpCode setter and injectFragmentArguments_, so both
     * sides must use this constant.
     */
    public final static String TAB_GRP_CODE_ARG = "tabGrpCode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null until onCreateView has stored the superclass view, and again after
        // onDestroyView.
        return (contentView_ == null)?null:((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Storing the superclass view here is what makes roomAreaFrm reachable through
        // internalFindViewById later.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // roomAreaFrm is the only bound view, so it is the only field cleared along with the
        // content view.
        roomAreaFrm = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so the superclass's onCreate already sees
        // tabGrpCode.
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "SuspiciousMethodCalls"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        roomAreaFrm = ((FrameLayout) hasViews.internalFindViewById(R.id.roomAreaFrm));
        // init uses roomAreaFrm, so it runs after the binding.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no tabGrpCode key, the field keeps its current value, which is
        // null for a new fragment. A key stored with a null value is copied as null.
        if (args_ != null) {
            if (args_.containsKey(TAB_GRP_CODE_ARG)) {
                tabGrpCode = args_.getString(TAB_GRP_CODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TableItemFragment>
    {

        @Override
        public TableItemFragment build() {
            TableItemFragment_ fragment_ = new TableItemFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder itself so calls chain, as in builder().tabGrpCode("A").build().
         */
        public FragmentBuilder_ tabGrpCode(String tabGrpCode) {
            args.putString(TAB_GRP_CODE_ARG, tabGrpCode);
            return this;
        }

    }

}
