/*
 * Adds injection, layout inflation and view binding to the choice dialog fragment. onCreate
 * injects the application, preferences and CommonUtil. onCreateView supplies choice_dlg_fragment
 * when the superclass returns no view. onViewCreated then fires this fragment's own notifier, so
 * onViewChanged binds the two frames and two buttons, attaches their click handlers and finally
 * calls init. The lifecycle fixes this order: injected fields exist before super.onCreate, view
 * fields exist only between onCreateView and onDestroyView, and init always runs after binding.
 * Instances come from builder(), which hands its argument bundle to the new fragment.
 */
package com.norretix.pos.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the layout, binds views, and wires the click handlers for
 * ChoiceDlgFragment.
 */
public final class ChoiceDlgFragment_
    extends ChoiceDlgFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Root view searched by internalFindViewById; it is null outside the span from onCreateView to
     * onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean registry keyed by class; putting the same class twice replaces the earlier
     * bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    public ChoiceDlgFragment_() {
        super();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // When no view exists yet this returns null, so a binding done too early leaves fields
        // null instead of throwing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this fragment's notifier current around init_ makes the
        // registerOnViewChangedListener call inside init_ attach here. The previous notifier is
        // restored so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built by the superclass takes priority. The layout is inflated with attachToRoot
        // false because the fragment manager adds the returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.choice_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the bound fields lets the old view hierarchy be collected while the fragment
        // object persists, for example on the back stack. They are bound again on the next
        // onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        choiceDlgFrm = null;
        choiceAreaFrm = null;
        selectBtn = null;
        cancelBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier installed in onCreate, which is what later routes
        // notifyViewChanged to onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // getActivity() is called from onCreate, where the fragment is already attached, so a
        // non-null activity is available for both beans.
        myPrefs = new MyPrefs_(getActivity());
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, so binding happens once the superclass has handled the
        // new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ChoiceDlgFragment_.FragmentBuilder_ builder() {
        return new ChoiceDlgFragment_.FragmentBuilder_();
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
        choiceDlgFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.choiceDlgFrm));
        choiceAreaFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.choiceAreaFrm));
        selectBtn = ((Button) hasViews.internalFindViewById(R.id.selectBtn));
        cancelBtn = ((ImageView) hasViews.internalFindViewById(R.id.cancelBtn));
        // The null checks keep a layout without a select or cancel button from crashing; that
        // button then simply gets no handler.
        if (selectBtn!= null) {
            selectBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChoiceDlgFragment_.this.onClickSelectBtn();
                }

            }
            );
        }
        if (cancelBtn!= null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChoiceDlgFragment_.this.onClickCancelBtn();
                }

            }
            );
        }
        // init runs last, once every view field is bound and both listeners are attached.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ChoiceDlgFragment_.FragmentBuilder_, ChoiceDlgFragment>
    {


        @Override
        public ChoiceDlgFragment build() {
            ChoiceDlgFragment_ fragment_ = new ChoiceDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
