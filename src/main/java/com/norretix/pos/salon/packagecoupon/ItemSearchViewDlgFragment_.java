/*
 * Binds ItemSearchViewDlgFragment to its layout at runtime. onCreate registers this fragment with
 * its own OnViewChangedNotifier and injects the app instance. onCreateView inflates
 * item_searchview_fragment when the parent returns no view. onViewCreated then fires
 * onViewChanged, which looks up the two buttons and the search view, attaches click handlers and
 * finally calls init. onDestroyView clears the view references so a recreated view is bound
 * afresh.
 */
package com.norretix.pos.salon.packagecoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemSearchViewDlgFragment_
    extends ItemSearchViewDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during onCreate and is notified once from each onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; nothing in this class adds entries except through putBean.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    public static ItemSearchViewDlgFragment_.FragmentBuilder_ builder() {
        return new ItemSearchViewDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T extends View>T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no view, so lookups return null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is installed, registerOnViewChangedListener in init_ adds this
        // fragment to it; the previous notifier is restored after super.onCreate so other
        // components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's onCreateView returns null, so the layout is inflated here; attachToRoot is
        // false because the fragment manager attaches the view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.item_searchview_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references stops the fragment holding a destroyed view tree;
        // onViewChanged assigns them again for the next view.
        contentView_ = null;
        cancelBtn = null;
        doneBtn = null;
        searchView1 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null, and the null checks below then skip attaching
        // that listener.
        cancelBtn = hasViews.internalFindViewById(R.id.cancelBtn);
        doneBtn = hasViews.internalFindViewById(R.id.doneBtn);
        searchView1 = hasViews.internalFindViewById(R.id.searchView1);
        {
            View view = cancelBtn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ItemSearchViewDlgFragment_.this.OnClickCancelBtn();
                    }

                }
                );
            }
        }
        {
            View view = doneBtn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ItemSearchViewDlgFragment_.this.OnClickDoneBtn();
                    }

                }
                );
            }
        }
        // init runs last so searchView1 is already bound when it registers its callback.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ItemSearchViewDlgFragment_.FragmentBuilder_ , ItemSearchViewDlgFragment>
    {


        @Override
        public ItemSearchViewDlgFragment build() {
            ItemSearchViewDlgFragment_ fragment_ = new ItemSearchViewDlgFragment_();
            // Arguments collected by FragmentBuilder become the fragment's arguments bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
