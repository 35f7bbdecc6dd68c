/*
 * Completes PopupSearchByCheckNo with its wiring. At onCreate it reads the title argument, sets
 * the app and CommonUtil instances and registers for view notifications. It inflates the
 * search_check_no layout, because the parent's onCreateView returns null. When the view is
 * created, it looks up the view fields, hooks up the exit button and then calls init. The view
 * references are cleared again in onDestroyView. FragmentBuilder_ creates instances with the title
 * stored in the argument bundle.
 */
package com.norretix.pos.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class PopupSearchByCheckNo_
    extends PopupSearchByCheckNo
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TITLE_ARG = "title";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Map<Class<?> ,Object> beans_ = new HashMap<Class<?> ,Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in while init_ registers the listener, then the
        // previous notifier is restored, so registration lands on this notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and beans are set before super.onCreate runs, so the title is ready for later
        // lifecycle steps.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }


    /**
     * Returns null before onCreateView and after onDestroyView, when contentView_ is unset.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent only prepares the dialog window and returns null, so the layout is inflated
        // here without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.search_check_no, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references keeps the destroyed hierarchy from being held; onViewChanged
        // sets them again for the next view.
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
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here calls onViewChanged, which binds the fields and then runs init, so init
        // runs each time a view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PopupSearchByCheckNo_.FragmentBuilder_ builder() {
        return new PopupSearchByCheckNo_.FragmentBuilder_();
    }

    /**
     * The result is an unchecked cast of whatever was stored for that class, or null if none was
     * put.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_ .get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
        etTemp = ((EditText) hasViews.internalFindViewById(R.id.etTemp));
        searchCheckNO_checkNO = ((TextView) hasViews.internalFindViewById(R.id.searchCheckNO_checkNO));
        popup_searchCheckNO_title = ((TextView) hasViews.internalFindViewById(R.id.popup_searchCheckNO_title));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        // The exit button is optional; when present, a click goes to onClickExit.
        View view_searchCheckNO_exitBtn = hasViews.internalFindViewById(R.id.searchCheckNO_exitBtn);
        if (view_searchCheckNO_exitBtn!= null) {
            view_searchCheckNO_exitBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PopupSearchByCheckNo_.this.onClickExit(view);
                }

            }
            );
        }
        // init is called last, so every view field is already bound when it configures the keypad
        // and key listener.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without a bundle or a title key, title keeps its current value.
        if (args_!= null) {
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getInt(TITLE_ARG);
            }
        }
    }


    public static class FragmentBuilder_ extends FragmentBuilder<PopupSearchByCheckNo_.FragmentBuilder_, PopupSearchByCheckNo> {


        @Override
        public PopupSearchByCheckNo build() {
            PopupSearchByCheckNo_ fragment_ = new PopupSearchByCheckNo_();
            // The bundle filled by title() becomes the fragment's arguments, which
            // injectFragmentArguments_ reads at onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public PopupSearchByCheckNo_.FragmentBuilder_ title(int title) {
            args.putInt(PopupSearchByCheckNo_.TITLE_ARG, title);
            return this;
        }

    }

}
