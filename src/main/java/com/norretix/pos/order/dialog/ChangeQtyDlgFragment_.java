/*
 * Extends ChangeQtyDlgFragment with its view plumbing. onCreate registers this instance with a
 * private OnViewChangedNotifier and fills the defaultApp and commonUtil fields. onCreateView
 * inflates change_qty_dlg_fragment when the parent supplies no view. onViewCreated then fires the
 * notifier, so onViewChanged binds the number pad, the text views and the title icon, and routes
 * the exit button to onClickChangeQtyExitBtn. onDestroyView drops every view reference, and
 * instances come from builder(), which attaches the builder's arguments.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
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
 * ChangeQtyDlgFragment.
 */
public final class ChangeQtyDlgFragment_
    extends ChangeQtyDlgFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Root returned by onCreateView; internalFindViewById searches only inside it, so lookups give
     * null before the view exists and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment registry behind getBean and putBean, keyed by class; putting the same class
     * twice replaces the earlier bean, and getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    public ChangeQtyDlgFragment_() {
        super();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets callers assign the result to any View subtype; a wrong type
        // fails only at the caller's assignment.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is kept and restored after super.onCreate, so only registrations
        // made during init_ land on this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView runs first so its dialog setup still happens; a non-null view
        // from it wins, otherwise the layout is inflated with attachToRoot false because the
        // fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.change_qty_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the old view tree is not held; the next
        // onCreateView and onViewCreated bind fresh views.
        contentView_ = null;
        numPadLayout = null;
        newQtyTextView = null;
        titleIconImg = null;
        titleTextView = null;
        qtyTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after super.onViewCreated and after contentView_ is set, so onViewChanged can
        // find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ChangeQtyDlgFragment_.FragmentBuilder_ builder() {
        return new ChangeQtyDlgFragment_.FragmentBuilder_();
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
        // These casts run without a null check, so an id missing from the layout leaves its field
        // null; only the exit button is guarded.
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        newQtyTextView = ((TextView) hasViews.internalFindViewById(R.id.newQtyTextView));
        titleIconImg = ((ImageView) hasViews.internalFindViewById(R.id.titleIconImg));
        titleTextView = ((TextView) hasViews.internalFindViewById(R.id.titleTextView));
        qtyTextView = ((TextView) hasViews.internalFindViewById(R.id.qtyTextView));
        View view_changeQtyExitBtn = hasViews.internalFindViewById(R.id.changeQtyExitBtn);
        if (view_changeQtyExitBtn!= null) {
            view_changeQtyExitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeQtyDlgFragment_.this.onClickChangeQtyExitBtn();
                }

            }
            );
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ChangeQtyDlgFragment_.FragmentBuilder_, ChangeQtyDlgFragment>
    {


        @Override
        public ChangeQtyDlgFragment build() {
            // A new instance per build call, carrying whatever arguments were put on this builder.
            ChangeQtyDlgFragment_ fragment_ = new ChangeQtyDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
