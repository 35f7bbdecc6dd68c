/*
 * Subclass of EmpSearchViewDlgFragment that does the wiring its annotations describe: it inflates
 * the layout, binds the two buttons and searchView1, connects the buttons to their click handlers
 * and injects defaultApp. onCreate registers this fragment with its own notifier and onViewCreated
 * fires it. onViewChanged then binds the views and calls init(). onDestroyView releases the view
 * references, and getInstance creates the instance through builder().
 */
package com.norretix.pos.salon.searchview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.order.EmpSearchView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmpSearchViewDlgFragment_
    extends EmpSearchViewDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current only while init_ registers the listener, then
        // restores the previous one, so registration goes to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before the view is created or after it is destroyed, so lookups then yield null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent sets up the window and returns null, so the layout is inflated here without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.emp_searchview_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views so the shared instance holds none between shows; onViewChanged binds
        // them again.
        contentView_ = null;
        cancelBtn = null;
        doneBtn = null;
        searchView1 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // defaultApp comes from DefaultApp_.getInstance() instead of the fragment's context.
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        // Null for a class never stored; putBean replaces any entry with the same key.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing ids leave null fields and skip the matching click listener.
        cancelBtn = ((Button) hasViews.internalFindViewById(R.id.cancelBtn));
        doneBtn = ((Button) hasViews.internalFindViewById(R.id.doneBtn));
        searchView1 = ((EmpSearchView) hasViews.internalFindViewById(R.id.searchView1));
        View view_cancelBtn = hasViews.internalFindViewById(R.id.cancelBtn);
        if (view_cancelBtn!= null) {
            view_cancelBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickCancelBtn();
                }

            }
            );
        }
        View view_doneBtn = hasViews.internalFindViewById(R.id.doneBtn);
        if (view_doneBtn!= null) {
            view_doneBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickDoneBtn();
                }

            }
            );
        }
        // init() needs searchView1 bound, so it runs after every lookup; onResume follows and
        // clears the selection.
        init();
    }

    public static EmpSearchViewDlgFragment_.FragmentBuilder_ builder() {
        return new EmpSearchViewDlgFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EmpSearchViewDlgFragment_.FragmentBuilder_, EmpSearchViewDlgFragment>
    {


        @Override
        public EmpSearchViewDlgFragment build() {
            // Each build makes a new fragment with the builder's argument bundle; getInstance
            // calls it only while no shared instance exists.
            EmpSearchViewDlgFragment_ fragment_ = new EmpSearchViewDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
