/*
 * Extends PasswordDlgFragment with layout inflation, view lookup and click wiring. onCreate
 * registers this fragment with its own OnViewChangedNotifier and sets defaultApp, and onCreateView
 * inflates password_login_fragment_1 into contentView_. onViewCreated then fires the notifier,
 * which calls onViewChanged to look up each view by id, attach cashboardBtnOnClick to every keypad
 * button and finally call init. onDestroyView drops the root view and every bound reference, so
 * that a later view can be bound afresh. FragmentBuilder_ creates the instances, and getInstance
 * in the base class uses it.
 */
package com.norretix.pos.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class PasswordDlgFragment_ extends PasswordDlgFragment implements HasViews, OnViewChangedListener, BeanHolder {

    /**
     * Notifier owned by this fragment; listeners registered while it is the current notifier are
     * the ones told when this fragment's view appears.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root view returned from onCreateView and searched by internalFindViewById; it is null before
     * the view is created and after onDestroyView.
     */
    private View contentView_;

    /**
     * Storage for BeanHolder, keyed by class; it stays empty unless putBean is called.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own, so that init_ registers
        // this fragment with it. The previous notifier is restored afterwards so that other
        // components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, which leaves the matching field null and skips its
        // click wiring.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns null after setting up its dialog window and text watcher, so the
        // layout is inflated here. attachToRoot is false so that the fragment machinery adds the
        // view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.password_login_fragment_1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View references are released after the base teardown so the old hierarchy can be
        // collected; onViewChanged fills them again for the next view.
        super.onDestroyView();
        contentView_ = null;

        llButtonsFrm = null;
        tvTitleLogin = null;
        password_1_textview = null;
        password_2_textview = null;
        password_3_textview = null;
        password_4_textview = null;
        password_input_description_text = null;
        timeCard_numpad_1_btn = null;
        timeCard_numpad_2_btn = null;
        timeCard_numpad_3_btn = null;
        timeCard_numpad_4_btn = null;
        timeCard_numpad_5_btn = null;
        timeCard_numpad_6_btn = null;
        timeCard_numpad_7_btn = null;
        timeCard_numpad_8_btn = null;
        timeCard_numpad_9_btn = null;
        timeCard_numpad_0_btn = null;
        timeCard_numpad_clear_btn = null;
        timeCard_numpad_ok_btn = null;
        timeCard_numpad_close_btn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Sets the application object before the dialog can be shown, since show and checkPassword
        // both read it.
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists and contentView_ is set, so internalFindViewById can find the
        // views during onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored; the cast is unchecked.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the layout lacks that id; the null checks below then skip wiring
        // for such a button.
        llButtonsFrm = (LinearLayout) hasViews.internalFindViewById(R.id.llButtonsFrm);
        tvTitleLogin = (TextView) hasViews.internalFindViewById(R.id.tvTitleLogin);
        password_1_textview = (TextView) hasViews.internalFindViewById(R.id.password_1_textview);
        password_2_textview = (TextView) hasViews.internalFindViewById(R.id.password_2_textview);
        password_3_textview = (TextView) hasViews.internalFindViewById(R.id.password_3_textview);
        password_4_textview = (TextView) hasViews.internalFindViewById(R.id.password_4_textview);
        password_input_description_text = (TextView) hasViews.internalFindViewById(R.id.password_input_description_text);
        timeCard_numpad_1_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_1_btn);
        timeCard_numpad_2_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_2_btn);
        timeCard_numpad_3_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_3_btn);
        timeCard_numpad_4_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_4_btn);
        timeCard_numpad_5_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_5_btn);
        timeCard_numpad_6_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_6_btn);
        timeCard_numpad_7_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_7_btn);
        timeCard_numpad_8_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_8_btn);
        timeCard_numpad_9_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_9_btn);
        timeCard_numpad_0_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_0_btn);
        timeCard_numpad_clear_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_clear_btn);
        timeCard_numpad_ok_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_ok_btn);
        timeCard_numpad_close_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_close_btn);
        // All thirteen buttons share cashboardBtnOnClick, which tells them apart by their tag
        // rather than by which listener fired.
        if (timeCard_numpad_1_btn != null) {
            timeCard_numpad_1_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_2_btn != null) {
            timeCard_numpad_2_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_3_btn != null) {
            timeCard_numpad_3_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_4_btn != null) {
            timeCard_numpad_4_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_5_btn != null) {
            timeCard_numpad_5_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_6_btn != null) {
            timeCard_numpad_6_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_7_btn != null) {
            timeCard_numpad_7_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_8_btn != null) {
            timeCard_numpad_8_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_9_btn != null) {
            timeCard_numpad_9_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_0_btn != null) {
            timeCard_numpad_0_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_clear_btn != null) {
            timeCard_numpad_clear_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_ok_btn != null) {
            timeCard_numpad_ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (timeCard_numpad_close_btn != null) {
            timeCard_numpad_close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PasswordDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        // init comes last because it builds the box array and attaches the watcher from the fields
        // set just above; called any earlier, it would meet null views.
        init();
    }

    /**
     * Builder used by getInstance; build returns a new PasswordDlgFragment_ on every call,
     * carrying the arguments set on the builder.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PasswordDlgFragment> {

        @Override
        public PasswordDlgFragment build() {
            PasswordDlgFragment_ fragment_ = new PasswordDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
