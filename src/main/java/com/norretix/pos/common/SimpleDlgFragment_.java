/*
 * Sets up a simple dialog through the fragment lifecycle, in the order onCreate, onCreateView,
 * onViewCreated. onCreate registers this object on a private notifier, and onCreateView stores the
 * dialog_simple view. onViewCreated fires the notifier, which calls onViewChanged to look up the
 * container, title, message, icon and three clickable views through internalFindViewById. Because
 * those lookups read contentView_, binding works only after onCreateView has stored it. No beans
 * or preferences are injected.
 */
package com.norretix.pos.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds views, wires click handlers and then calls init() once the view is created.
 */
public final class SimpleDlgFragment_
    extends SimpleDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * A per-instance store reached only through getBean and putBean; nothing here fills it.
     */
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    private void init_(Bundle savedInstanceState) {
        // Registering with the notifier current at this moment, which is onViewChangedNotifier_
        // during onCreate, is the only setup.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so listeners registered during onCreate go to it, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs while the swap is still in place, so anything it registers
        // also goes to this fragment's notifier.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so bound fields become null
        // then.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked here. A wrong type fails at the caller's own cast, as in
        // onViewChanged.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent returns null, so the layout is always inflated here with attachToRoot false.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_simple, container, false);
        }
        return contentView_;
    }

    /**
     * Bound views are cleared so a destroyed view is not kept; setters check for null because of
     * this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        ll_inner_contents = null;
        titleNameView = null;
        msgTxtView = null;
        okBtn = null;
        cancelBtn = null;
        exitBtn = null;
        ivTitleIcon = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because notification follows super.onViewCreated, onViewChanged and init() run once for
        // each created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SimpleDlgFragment_ .FragmentBuilder_ builder() {
        // The builder yields this subclass, which is what makes the binding happen. A
        // SimpleDlgFragment created some other way gets none of it.
        return new SimpleDlgFragment_ .FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> beanClass) {
        // Null when nothing was put for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        // A later put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may yield null if the id is absent from the layout; clicks are wired only
        // for found buttons.
        ll_inner_contents = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_inner_contents));
        titleNameView = ((TextView) hasViews.internalFindViewById(R.id.titleNameView));
        msgTxtView = ((TextView) hasViews.internalFindViewById(R.id.msgTxtView));
        okBtn = ((Button) hasViews.internalFindViewById(R.id.okBtn));
        cancelBtn = ((Button) hasViews.internalFindViewById(R.id.cancelBtn));
        // exitBtn is an ImageView rather than a Button, yet it takes a click listener like the
        // others.
        exitBtn = ((ImageView) hasViews.internalFindViewById(R.id.exitBtn));
        ivTitleIcon = ((ImageView) hasViews.internalFindViewById(R.id.ivTitleIcon));
        if (okBtn!= null) {
            okBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Each listener calls the parent's handler on this same instance, so the
                    // handler sees the fields bound above.
                    SimpleDlgFragment_.this.onClickOkBtn();
                }

            });
        }
        if (cancelBtn!= null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SimpleDlgFragment_.this.onClickCancelBtn();
                }

            });
        }
        if (exitBtn!= null) {
            exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SimpleDlgFragment_.this.onClickExitBtn();
                }

            });
        }
        // init() runs after all fields are bound, so stored text, icon and visibility are applied
        // to live views.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SimpleDlgFragment>
    {


        @Override
        public SimpleDlgFragment build() {
            SimpleDlgFragment_ fragment_ = new SimpleDlgFragment_();
            // The builder's arguments are passed through as the fragment arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
