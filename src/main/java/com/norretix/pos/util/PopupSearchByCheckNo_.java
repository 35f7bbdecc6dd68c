/*
 * Binds the search popup to its layout and services. Before creation it reads the title argument
 * and fetches the app and CommonUtil instances. After the view exists it looks up each view by id,
 * wires the exit button and calls init. A fragment made by builder() carries its title in its
 * arguments Bundle.
 */
package com.norretix.pos.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class PopupSearchByCheckNo_
        extends PopupSearchByCheckNo
        implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String TITLE_ARG = "title";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while init_ and super.onCreate run, so the
        // listener registration in init_ lands on it; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Views can be found only while a content view exists, between onCreateView and
        // onDestroyView; at other times this returns null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The parent returns null, so the layout is inflated here without being attached to
            // the container.
            contentView_ = inflater.inflate(R.layout.search_check_no, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference once the view is torn down; onViewChanged fills them again
        // for the next view.
        contentView_ = null;
        titleFrm = null;
        etTemp = null;
        searchCheckNO_checkNO = null;
        popup_searchCheckNO_title = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        // This runs before any view exists, so only arguments and non-view services are set here.
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so view binding and init happen each time a view is created, not
        // once per fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PopupSearchByCheckNo_.FragmentBuilder_ builder() {
        return new PopupSearchByCheckNo_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
        etTemp = ((EditText) hasViews.internalFindViewById(R.id.etTemp));
        searchCheckNO_checkNO = ((TextView) hasViews.internalFindViewById(R.id.searchCheckNO_checkNO));
        popup_searchCheckNO_title = ((TextView) hasViews.internalFindViewById(R.id.popup_searchCheckNO_title));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        // The exit button is wired only if the layout has it.
        View view_searchCheckNO_exitBtn = hasViews.internalFindViewById(R.id.searchCheckNO_exitBtn);
        if (view_searchCheckNO_exitBtn!= null) {
            view_searchCheckNO_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickExit(view);
                }
            }
            );
        }
        // init runs last because it uses every view bound above.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey( TITLE_ARG)) {
                // Without the key, title keeps its field default of 0.
                title = args_.getInt( TITLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder< PopupSearchByCheckNo_.FragmentBuilder_, PopupSearchByCheckNo> {

        @Override
        public PopupSearchByCheckNo build() {
            PopupSearchByCheckNo_ fragment_ = new PopupSearchByCheckNo_();
            // The builder's Bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ reads back during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public PopupSearchByCheckNo_.FragmentBuilder_ title(int title) {
            args.putInt( TITLE_ARG, title);
            return this;
        }

    }

}
