/*
 * Extends InputTextPopupFragment to wire it to the input_text_dlg_fragment layout, its arguments
 * and its buttons. builder stores titleCode, defaultText and inputType in the fragment's argument
 * Bundle, and onCreate copies them into the parent's fields and injects DefaultApp_. After
 * onCreateView inflates the layout, onViewCreated fires the notifier. Its onViewChanged binds the
 * views, attaches the three click listeners and finally calls init. getBean and putBean keep a
 * per-fragment map of objects keyed by class.
 */
package com.norretix.pos.tender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class InputTextPopupFragment_
    extends InputTextPopupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TITLE_CODE_ARG = "titleCode";
    public final static String DEFAULT_TEXT_ARG = "defaultText";
    public final static String INPUT_TYPE_ARG = "inputType";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier around init_ makes the listener registration attach
        // to it, and restoring the previous one leaves any surrounding setup untouched.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no layout, so every lookup yields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null, so the layout is inflated here; a non-null view from the parent
        // would be kept instead.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.input_text_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old layout be released; they are bound again when
        // a new view is created.
        contentView_ = null;
        tvTitle = null;
        etText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mDefaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only once the view exists, so onViewChanged can find views through
        // contentView_.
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
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        etText = ((EditText) hasViews.internalFindViewById(R.id.etText));
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        View view_btnOK = hasViews.internalFindViewById(R.id.btnOK);
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        // A button absent from the layout is skipped instead of causing a failure.
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickBtnExit();
                }

            }
            );
        }
        if (view_btnOK!= null) {
            view_btnOK.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickBtnOK();
                }

            }
            );
        }
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickBtnCancel();
                }

            }
            );
        }
        // init runs last because it reads tvTitle and etText, which are bound just above.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Each field is overwritten only when its key was supplied; otherwise titleCode and
            // inputType stay 0 and defaultText stays null.
            if (args.containsKey(TITLE_CODE_ARG)) {
                titleCode = args.getInt(TITLE_CODE_ARG);
            }
            if (args.containsKey(DEFAULT_TEXT_ARG)) {
                defaultText = args.getString(DEFAULT_TEXT_ARG);
            }
            if (args.containsKey(INPUT_TYPE_ARG)) {
                inputType = args.getInt(INPUT_TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, InputTextPopupFragment>
    {


        @Override
        public InputTextPopupFragment build() {
            InputTextPopupFragment_ fragment_ = new InputTextPopupFragment_();
            // For example, builder().titleCode(5).defaultText("abc").build() puts both values in
            // this Bundle, and injectFragmentArguments_ copies them into titleCode and defaultText
            // when onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ titleCode(int titleCode) {
            args.putInt(TITLE_CODE_ARG, titleCode);
            return this;
        }

        public FragmentBuilder_ defaultText(String defaultText) {
            args.putString(DEFAULT_TEXT_ARG, defaultText);
            return this;
        }

        public FragmentBuilder_ inputType(int inputType) {
            args.putInt(INPUT_TYPE_ARG, inputType);
            return this;
        }

    }

}
