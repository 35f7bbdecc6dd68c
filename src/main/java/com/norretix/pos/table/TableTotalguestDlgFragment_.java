/*
 * Extends the guest-count dialog fragment. The application is injected in onCreate, and
 * table_totalguest_dlg_fragment is inflated when the superclass offers no view. onViewCreated
 * triggers onViewChanged through this fragment's own notifier. That binds the two text views and
 * the number pad, hooks the exit button to onClickExitBtn and then calls init, so init can rely on
 * the bound views. The fields are cleared in onDestroyView and bound again if the view is
 * recreated.
 */
package com.norretix.pos.table;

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
 * Subclass that inflates the layout, binds views, and wires the click handlers for
 * TableTotalguestDlgFragment.
 */
public final class TableTotalguestDlgFragment_
    extends TableTotalguestDlgFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Set in onCreateView and read by internalFindViewById; it is null whenever the fragment has
     * no view.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    public TableTotalguestDlgFragment_() {
        super();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made before the view exists return null rather than throwing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only while init_ runs, so the listener registration inside
        // init_ reaches this fragment's notifier and not an earlier or shared one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is only a fallback, because a view built by the superclass wins. attachToRoot
        // is false because the fragment framework attaches the returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.table_totalguest_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references releases the old hierarchy while the fragment object may
        // survive, such as on the back stack.
        contentView_ = null;
        totalGuestTitleTxt = null;
        totalGuestTxt = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is where onViewChanged runs, after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TableTotalguestDlgFragment_.FragmentBuilder_ builder() {
        return new TableTotalguestDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T_ extends Object> T_ getBean(Class<T_> beanClass) {
        return ((T_) beans_.get(beanClass));
    }

    public <T_ extends Object> void putBean(Class<T_> beanClass, T_ bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        totalGuestTitleTxt = ((TextView) hasViews.internalFindViewById(R.id.totalGuestTitleTxt));
        totalGuestTxt = ((TextView) hasViews.internalFindViewById(R.id.totalGuestTxt));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        // The exit button is looked up only to attach a listener; it is not stored in a field.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // If the layout has no exitBtn, no click handler is attached.
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TableTotalguestDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // Called after binding, so init sees numPadLayout and both text views set.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TableTotalguestDlgFragment_.FragmentBuilder_, TableTotalguestDlgFragment>
    {


        @Override
        public TableTotalguestDlgFragment build() {
            TableTotalguestDlgFragment_ fragment_ = new TableTotalguestDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
