/*
 * Subclass of CashDlgFragment that inflates its layout, binds its views and builds its instances.
 * onCreate installs this fragment's own OnViewChangedNotifier while init_ registers the fragment
 * as a listener, then restores the previous notifier. Once the view exists, onViewCreated fires
 * that notifier, which calls onViewChanged; that method looks up the two text views and the exit
 * button through internalFindViewById and then runs init. onDestroyView drops the view references,
 * so lookups return null until the next view is created.
 */
package com.norretix.pos.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CashDlgFragment_
        extends CashDlgFragment
        implements BeanHolder, HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier first makes the registration in init_ attach this fragment to
        // its own notifier rather than to the one active before; the old notifier is put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView and after onDestroyView the content view is null, so every lookup
        // yields null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateOfGeneratedSubclassResult_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's onCreateView returns null, so the cash_dlg_fragment layout is inflated here
        // with attachToRoot false.
        if (onCreateOfGeneratedSubclassResult_ != null) {
            contentView_ = onCreateOfGeneratedSubclassResult_;
        } else {
            contentView_ = inflater.inflate(R.layout.cash_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view hierarchy be released and keeps stale views from being
        // used after the view is destroyed.
        contentView_ = null;
        balanceTxt = null;
        receivedTxt = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must follow super.onViewCreated so that contentView_ is already set; it leads to
        // onViewChanged and then init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CashDlgFragment_.FragmentBuilder_ builder() {
        return new CashDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanType) {
        // Returns null for a type never stored; the map holds one bean per class, so a second
        // putBean for the same type replaces the first.
        return (T) beans_.get(beanType);
    }

    @Override
    public <T> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        balanceTxt = (TextView) hasViews.internalFindViewById(R.id.balanceTxt);
        receivedTxt = (TextView) hasViews.internalFindViewById(R.id.receivedTxt);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // If the layout has no exitBtn view, no exit click handler is attached.
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CashDlgFragment_.this.onClickExitBtn();
                }
            });
        }
        // init runs last because it sets the typeface on the text views just assigned.
        init();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<CashDlgFragment_.FragmentBuilder_, CashDlgFragment> {

        @Override
        public CashDlgFragment build() {
            CashDlgFragment_ fragment_ = new CashDlgFragment_();
            // args is the Bundle kept by the FragmentBuilder base, so arguments set on the builder
            // reach the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
