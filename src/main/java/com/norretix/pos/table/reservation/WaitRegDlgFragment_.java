/*
 * Binds the wait registration dialog to its layout and wires its OK, clear and exit buttons, using
 * the AndroidAnnotations view-notification API. onCreate registers the fragment with its own
 * notifier and copies the "_id" and "mode" arguments into the inherited fields. onViewCreated
 * fires that notifier, and its onViewChanged call assigns the widget fields, attaches listeners
 * and calls init(), which needs mode and _id already set. contentView_ holds the root between
 * onCreateView and onDestroyView.
 */
package com.norretix.pos.table.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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

public final class WaitRegDlgFragment_
    extends WaitRegDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_; both must use these
     * same strings.
     */
    public final static String MODE_ARG = "mode";
    public final static String ID_ARG = "_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is switched to this one while init_ registers, then restored, so
        // the listener lands only on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injected before super.onCreate, so mode and _id are already set when the superclass's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        if (view == null) {
            // Returns null before onCreateView or after onDestroyView instead of throwing.
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Default layout, inflated only when the superclass supplies none. attachToRoot is
            // false because the fragment machinery attaches the view itself.
            contentView_ = inflater.inflate(R.layout.wait_reg_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and every widget reference once the view is destroyed; onViewChanged
        // reassigns them if a new view is made.
        contentView_ = null;
        titleTxt = null;
        cNameTxt = null;
        cPhoneTxt = null;
        okBtn = null;
        clearBtn = null;
        exitBtn = null;
        cName = null;
        cPhone = null;
        dateHour = null;
        dateMinute = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = (DefaultApp_.getInstance());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the lookup source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WaitRegDlgFragment_ .FragmentBuilder_ builder() {
        return new WaitRegDlgFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "SuspiciousMethodCalls"
    })
    public<T extends Object >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    public<T extends Object >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        titleTxt = ((TextView) hasViews.internalFindViewById(R.id.titleTxt));
        cNameTxt = ((TextView) hasViews.internalFindViewById(R.id.cNameTxt));
        cPhoneTxt = ((TextView) hasViews.internalFindViewById(R.id.cPhoneTxt));
        okBtn = ((Button) hasViews.internalFindViewById(R.id.okBtn));
        clearBtn = ((Button) hasViews.internalFindViewById(R.id.clearBtn));
        exitBtn = ((Button) hasViews.internalFindViewById(R.id.exitBtn));
        cName = ((EditText) hasViews.internalFindViewById(R.id.cName));
        cPhone = ((EditText) hasViews.internalFindViewById(R.id.cPhone));
        dateHour = ((Spinner) hasViews.internalFindViewById(R.id.dateHour));
        dateMinute = ((Spinner) hasViews.internalFindViewById(R.id.dateMinute));
        // Listeners are attached only to buttons the layout actually contains.
        if (okBtn != null) {
            okBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickOkBtn();
                }

            }
            );
        }
        if (clearBtn != null) {
            clearBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickClearBtn();
                }

            }
            );
        }
        if (exitBtn != null) {
            exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickExitBtn();
                }

            }
            );
        }
        // Called after all fields and listeners are set, so onBound can fill cName and cPhone. On
        // a recreated view it finds initCounter already above zero and skips onBound.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each key is copied only if present, and a missing key leaves that field unchanged.
            // For example, builder().mode(0).build() leaves _id unset, and the new-entry path
            // never reads it.
            if (args_.containsKey(ID_ARG)) {
                _id = args_.getString(ID_ARG);
            }
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WaitRegDlgFragment_ .FragmentBuilder_, WaitRegDlgFragment>
    {


        @Override
        public WaitRegDlgFragment build() {
            WaitRegDlgFragment_ fragment_ = new WaitRegDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Example: builder()._id(id).mode(1).build() yields a dialog that loads and edits the
         * entry with that id.
         */
        public WaitRegDlgFragment_ .FragmentBuilder_ _id(String _id) {
            args.putString(ID_ARG, _id);
            return this;
        }

        public WaitRegDlgFragment_ .FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
