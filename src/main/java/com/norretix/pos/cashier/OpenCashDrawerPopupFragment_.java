/*
 * Subclass of the cash drawer dialog that supplies its layout, view binding and click wiring.
 * onCreate registers the fragment with its own view notifier, and onCreateView inflates
 * cash_drawer_dlg_fragment when the parent returns no view. onViewCreated then fires the notifier,
 * which runs onViewChanged to look up each view, attach the exit, OK and clear handlers and
 * finally call init. onDestroyView drops the view references so the next showing binds them again.
 */
package com.norretix.pos.cashier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpenCashDrawerPopupFragment_
    extends OpenCashDrawerPopupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; internalFindViewById searches only inside it and returns null
     * while it is unset.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current only while init_ registers the fragment, then
        // the previous one is restored so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent only sets up the dialog window and returns null, so the layout is inflated
        // here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.cash_drawer_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared after the parent tears down, so a later onCreateView and
        // onViewCreated pair binds fresh views.
        super.onDestroyView();
        contentView_ = null;
        cashdrawerTitleFrm = null;
        gv_memoSection = null;
        drawerBtnOK = null;
        drawerBtnClear = null;
        etInputReason = null;
        tvCashdrawerTitle = null;
        tvOpenReason = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The application and CommonUtil singletons are fetched before the parent's onCreate runs,
        // so both are set before any view exists.
        mDefaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which needs the content view assigned in
        // onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OpenCashDrawerPopupFragment_.FragmentBuilder_ builder() {
        return new OpenCashDrawerPopupFragment_.FragmentBuilder_();
    }

    /**
     * Beans are stored in a map keyed by class; a class with nothing stored returns null.
     */
    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cashdrawerTitleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.cashdrawerTitleFrm));
        gv_memoSection = ((GridView) hasViews.internalFindViewById(R.id.gv_memoSection));
        drawerBtnOK = ((Button) hasViews.internalFindViewById(R.id.drawerBtnOK));
        drawerBtnClear = ((Button) hasViews.internalFindViewById(R.id.drawerBtnClear));
        etInputReason = ((EditText) hasViews.internalFindViewById(R.id.etInputReason));
        tvCashdrawerTitle = ((TextView) hasViews.internalFindViewById(R.id.tvCashdrawerTitle));
        tvOpenReason = ((TextView) hasViews.internalFindViewById(R.id.tvOpenReason));
        // The exit button has no field of its own; it is looked up only to attach the exit
        // handler, and is skipped if the layout lacks it.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OpenCashDrawerPopupFragment_.this.onClickBtnExit();
                }

            }
            );
        }
        if (drawerBtnOK!= null) {
            drawerBtnOK.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OpenCashDrawerPopupFragment_.this.onClickBtnOK();
                }

            }
            );
        }
        if (drawerBtnClear!= null) {
            drawerBtnClear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OpenCashDrawerPopupFragment_.this.onClickBtnClear();
                }

            }
            );
        }
        // Called last because init reads the view fields assigned above.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OpenCashDrawerPopupFragment_.FragmentBuilder_, OpenCashDrawerPopupFragment>
    {


        /**
         * Each build makes a new fragment carrying the builder's arguments; the parent's
         * getInstance calls it only once.
         */
        @Override
        public OpenCashDrawerPopupFragment build() {
            OpenCashDrawerPopupFragment_ fragment_ = new OpenCashDrawerPopupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
