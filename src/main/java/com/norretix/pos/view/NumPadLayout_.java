/*
 * Inflates the number-pad layout into this view once, binds its message views and fourteen keypad
 * buttons to fields of the parent class, and routes every button click to the inherited
 * onClickNumPad handler. Construction runs init_, which registers this object with an
 * AndroidAnnotations view-change notifier and assigns two shared helpers. The later
 * onFinishInflate call inflates the layout and fires that notifier, which calls back into
 * onViewChanged. onViewChanged then finds the views, attaches the listeners and finally calls the
 * inherited init, so init runs only after the views are bound.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NumPadLayout_
        extends NumPadLayout
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; init_ registers this object on it, and onFinishInflate
     * fires it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards onFinishInflate so the layout is inflated and the views are bound at most once,
     * whether the call comes from the framework after XML inflation or from a build method.
     */
    private boolean alreadyInflated_ = false;

    public NumPadLayout_(Context context) {
        super(context);
        init_();
    }

    public NumPadLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Factory for creating the pad in code. A view created with new is not inflated from XML, so
     * the framework does not call onFinishInflate; build calls it directly so the layout is
     * inflated and the buttons are bound before the view is returned.
     */
    public static NumPadLayout build(Context context, AttributeSet attrs) {
        NumPadLayout_ instance = new NumPadLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as root, so the layout's views become its children and the
            // notify on the next line can find them by id.
            inflate(getContext(), R.layout.numpad_default, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including repeated calls that skip inflation.
        super.onFinishInflate();
    }

    /**
     * Temporarily makes this instance's notifier the current one, so registerOnViewChangedListener
     * attaches this object to it. It then restores whatever notifier was current before, leaving
     * any outer view's registration untouched. The two helper fields are assigned here, before
     * inflation, so they are ready when init runs from onViewChanged.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the type the caller expects. A view of another type fails with
        // ClassCastException only where the result is assigned, as in the casts in onViewChanged.
        return (T) findViewById(id);
    }

    public static NumPadLayout build(Context context) {
        NumPadLayout_ instance = new NumPadLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        msgTxt = (TextView) hasViews.internalFindViewById(R.id.msgTxt);
        msgLayout = (LinearLayout) hasViews.internalFindViewById(R.id.msgLayout);
        numpad_1_btn = (Button) hasViews.internalFindViewById(R.id.numpad_1_btn);
        numpad_2_btn = (Button) hasViews.internalFindViewById(R.id.numpad_2_btn);
        numpad_3_btn = (Button) hasViews.internalFindViewById(R.id.numpad_3_btn);
        numpad_4_btn = (Button) hasViews.internalFindViewById(R.id.numpad_4_btn);
        numpad_5_btn = (Button) hasViews.internalFindViewById(R.id.numpad_5_btn);
        numpad_6_btn = (Button) hasViews.internalFindViewById(R.id.numpad_6_btn);
        numpad_7_btn = (Button) hasViews.internalFindViewById(R.id.numpad_7_btn);
        numpad_8_btn = (Button) hasViews.internalFindViewById(R.id.numpad_8_btn);
        numpad_9_btn = (Button) hasViews.internalFindViewById(R.id.numpad_9_btn);
        numpad_0_btn = (Button) hasViews.internalFindViewById(R.id.numpad_0_btn);
        numpad_00_btn = (Button) hasViews.internalFindViewById(R.id.numpad_00_btn);
        numpad_clear_btn = (Button) hasViews.internalFindViewById(R.id.numpad_clear_btn);
        numpad_ok_btn = (Button) hasViews.internalFindViewById(R.id.numpad_ok_btn);
        numpad_bs_btn = (Button) hasViews.internalFindViewById(R.id.numpad_bs_btn);
        // All fourteen listeners call the same onClickNumPad with the clicked view, so the handler
        // must tell keys apart by the view passed in, not by which listener fired.
        if (numpad_1_btn != null) {
            numpad_1_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_2_btn != null) {
            numpad_2_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_3_btn != null) {
            numpad_3_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_4_btn != null) {
            numpad_4_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_5_btn != null) {
            numpad_5_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_6_btn != null) {
            numpad_6_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_7_btn != null) {
            numpad_7_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_8_btn != null) {
            numpad_8_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_9_btn != null) {
            numpad_9_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_0_btn != null) {
            numpad_0_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_00_btn != null) {
            numpad_00_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_clear_btn != null) {
            numpad_clear_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_ok_btn != null) {
            numpad_ok_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        if (numpad_bs_btn != null) {
            numpad_bs_btn.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NumPadLayout_.this.onClickNumPad(view);
                        }
                    });
        }
        // Called last so the inherited init sees every field above already bound and every
        // listener attached.
        init();
    }
}
