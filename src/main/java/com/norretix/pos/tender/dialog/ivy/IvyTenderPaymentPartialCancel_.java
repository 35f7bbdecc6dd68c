/*
 * Supplies IvyTenderPaymentPartialCancel with its preferences and application object in onCreate.
 * It inflates tender_item_select_void when the superclass returns no view, and binds the title,
 * the list and the exit button once the view exists. onViewCreated triggers onViewChanged through
 * the fragment's own notifier. Binding finishes before init is called, and clicks on the exit
 * button go to onExitBtnClicked. The fragment is obtained through builder(), whose argument bundle
 * is handed to the new instance.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that supplies the layout, injected fields and view bindings of
 * IvyTenderPaymentPartialCancel.
 */
public final class IvyTenderPaymentPartialCancel_ extends IvyTenderPaymentPartialCancel
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view searched by internalFindViewById; it holds a value only while the fragment has a
     * view.
     */
    private View contentView_;
    /**
     * Beans stored per class through putBean; a second put for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ so that registering this listener lands on
        // this fragment's notifier, then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs after init_, so the superclass already has myPrefs and _defaultApp
        // when it executes.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The default layout is inflated only when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_item_select_void, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references so the destroyed view hierarchy is not kept alive while the
        // fragment lives on.
        contentView_ = null;
        tender_void_title = null;
        saleac_listview = null;
        void_exitBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is non-null here because init_ is called only from onCreate, when the
        // fragment is attached.
        myPrefs = new MyPrefs_(this.getActivity());
        // This registers with the notifier that onCreate installed, which later routes
        // notifyViewChanged to onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged, which binds the views and then calls init, so init sees populated
        // view fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews intityManager) {
        // tender_void_title is assigned without a cast, so its type comes from the declared field
        // type through the generic lookup.
        this.tender_void_title = intityManager.internalFindViewById(R.id.tender_void_title);
        this.saleac_listview = (ListView) intityManager.internalFindViewById(R.id.saleac_listview);
        // The view with this id must be an ImageView in the layout, or this cast throws
        // ClassCastException.
        this.void_exitBtn = (ImageView) intityManager.internalFindViewById(R.id.void_exitBtn);
        View _view_void_exitBtn = intityManager.internalFindViewById(R.id.void_exitBtn);
        // The listener is attached only if the layout contains the exit button.
        if (_view_void_exitBtn != null) {
            _view_void_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the click to onExitBtnClicked, which the superclass provides.
                    onExitBtnClicked();
                }
            });
        }
        // init is invoked last, so it sees the bound title, list and exit button.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<IvyTenderPaymentPartialCancel_.FragmentBuilder_, IvyTenderPaymentPartialCancel> {
        @Override
        public IvyTenderPaymentPartialCancel build() {
            IvyTenderPaymentPartialCancel_ fragment_ = new IvyTenderPaymentPartialCancel_();
            // Arguments set on the builder are passed to the fragment here, before it is attached.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
