/*
 * Binds AlertPopupFragment to its layout through the AndroidAnnotations view-notifier pattern and
 * builds instances from argument bundles. The builder stores titleCode, defaultText and inputType
 * in the arguments, and onCreate copies them into the inherited fields. onCreateView inflates the
 * layout, and onViewCreated fires the notifier so that onViewChanged looks up the views, attaches
 * the three click listeners and calls init. The order matters: init reads both the argument fields
 * and the bound views, so it runs only once both exist. onDestroyView drops the view references so
 * that a later view cycle binds fresh ones.
 */
package com.norretix.pos.common;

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

public final class AlertPopupFragment_ extends AlertPopupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans by class for putBean and getBean; a class never put yields null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public AlertPopupFragment_()
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // This instance's notifier is made current only while init_ runs. That way
        // registerOnViewChangedListener adds this fragment to its own notifier rather than to
        // whichever one was active, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        View _view;
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            _view = null;
        } else {
            _view = contentView_.findViewById(id);
        }
        return (T)_view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // AlertPopupFragment.onCreateView always returns null, so the alert_text_dlg_fragment
        // layout is inflated here. The container supplies layout parameters only and is not
        // attached to.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.alert_text_dlg_fragment, container, false);
        }
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        tvTitle = null;
        tvMessage = null;
    }

    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mDefaultApp = DefaultApp_.getInstance();
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Notifying only after super has run means the views exist when they are looked up, and
        // init runs once per created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public <T_ extends Object> T_ getBean(Class<T_> key)
    {
        return (T_)beans_.get(key);
    }

    public <T_ extends Object> void putBean(Class<T_> key, T_ value)
    {
        beans_.put(key, value);
    }

    public void onViewChanged( HasViews hasViews)
    {
        tvTitle = (TextView)hasViews.internalFindViewById(R.id.tvTitle);
        tvMessage = (TextView)hasViews.internalFindViewById(R.id.tvMessage);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        View view_btnOK = hasViews.internalFindViewById(R.id.btnOK);
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        // A button missing from the layout simply gets no listener.
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickBtnExit();
                }

            });
        }
        if (view_btnOK != null) {
            view_btnOK.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickBtnOK();
                }

            });
        }
        if (view_btnCancel != null) {
            view_btnCancel.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickBtnCancel();
                }

            });
        }
        // Runs last so that tvTitle and tvMessage are already assigned when initLang and refresh
        // use them.
        init();
    }

    private void injectFragmentArguments_()
    {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // An absent key leaves its field at the default: titleCode and inputType stay 0 and
            // defaultText stays null. For example, builder().titleCode(5).build() gives
            // defaultText null, which refresh then sets as the message text.
            if (args_.containsKey("titleCode")) {
                titleCode = args_.getInt("titleCode");
            }
            if (args_.containsKey("defaultText")) {
                defaultText = args_.getString("defaultText");
            }
            if (args_.containsKey("inputType")) {
                inputType = args_.getInt("inputType");
            }
        }
    }

    public static final String TITLE_CODE_ARG = "titleCode";
    public static final String DEFAULT_TEXT_ARG = "defaultText";
    public static final String INPUT_TYPE_ARG = "inputType";

    /**
     * Each setter writes one key into the shared args bundle and returns the builder for chaining.
     * build attaches that bundle to a new AlertPopupFragment_, so the values reach the fields only
     * when onCreate runs.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AlertPopupFragment>
    {

        public AlertPopupFragment build()
        {
            AlertPopupFragment_ fragment_ = new AlertPopupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ titleCode(int titleCode)
        {
            args.putInt("titleCode", titleCode);
            return this;
        }

        public FragmentBuilder_ defaultText(String defaultText)
        {
            args.putString("defaultText", defaultText);
            return this;
        }

        public FragmentBuilder_ inputType(int inputType)
        {
            args.putInt("inputType", inputType);
            return this;
        }

    }

}
