/*
 * Hooks CloudShopFragment's lifecycle to inject dependencies and bind views. During onCreate,
 * init_ registers this object on its own notifier and sets myPrefs, _defaultApp and _commonUtil.
 * onCreateView records the parent's view, or fragment_cloudshop when the parent gives none.
 * onViewCreated then notifies, and onViewChanged binds loading_layout, loading_img, webview and
 * the exit click before calling the parent's init(). onDestroyView nulls those fields, and the
 * next view creation binds them afresh.
 */
package com.norretix.pos.asp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class CloudShopFragment_ extends CloudShopFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration during init_ must reach this fragment's notifier, hence the swap around it.
        // Restoring afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so any injected field the parent reads in onCreate is already set.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before a view exists or after it is destroyed, every lookup returns null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view returned by the parent takes precedence over the layout.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_cloudshop, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        loading_layout = null;
        // Drops references to the destroyed views, the WebView among them, so the fragment does
        // not hold them once its view is gone.
        loading_img = null;
        webview = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        myPrefs = new MyPrefs_(getActivity());
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast of whatever putBean stored for that class; a missing key gives null.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loading_layout = (LinearLayout) hasViews.internalFindViewById(R.id.loading_layout);
        loading_img = (ImageView) hasViews.internalFindViewById(R.id.loading_img);
        webview = (WebView) hasViews.internalFindViewById(R.id.webview);
        {
            View view = hasViews.internalFindViewById(R.id.onClickTenderExitBtn);
            // Without that id in the layout no listener is set, and the exit handler has no click
            // path here.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickTenderExitBtn();
                    }
                });
            }
        }
        // Called last, so the parent's init() sees every field bound, though a field can be null
        // if its id is missing.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CloudShopFragment> {

        @Override
        public CloudShopFragment build() {
            CloudShopFragment_ fragment_ = new CloudShopFragment_();
            // Instances made through builder() are this subclass and carry the builder's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
