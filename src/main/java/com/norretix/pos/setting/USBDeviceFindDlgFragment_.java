/*
 * Extends USBDeviceFindDlgFragment by wiring in its USB manager, app singleton, widgets and
 * threading. onCreate installs this fragment's own notifier, and init_ registers the fragment on
 * it and fetches its services. onCreateView keeps or inflates the content view. onViewCreated
 * fires the notifier, which calls onViewChanged to bind the widgets, attach the scan click handler
 * and then run init(). The display methods are re-posted to the UI thread, refreshDeviceList runs
 * on a background executor, and onDestroyView clears every view reference.
 */
package com.norretix.pos.setting;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class USBDeviceFindDlgFragment_
    extends USBDeviceFindDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the listener registration made in init_ lands on
        // it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, since contentView_ is only set
     * between them; onViewChanged looks up every widget through this method.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins; only when it returns null is the
        // usb_device_find_dlg_fragment layout inflated, with attachToRoot false so the fragment
        // machinery attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.usb_device_find_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the content view and each bound widget so the fragment holds no reference to the
        // destroyed hierarchy; onViewChanged binds them again for the next view.
        super.onDestroyView();
        contentView_ = null;
        findDevicesTxt = null;
        searchResultText = null;
        progressBar = null;
        deviceList = null;
        scanBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Needs an attached activity; its only caller is onCreate.
        usbManager = ((UsbManager) getActivity().getSystemService(Context.USB_SERVICE));
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fires the notifier registered in init_, which calls onViewChanged on this fragment with
        // the new content view.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static USBDeviceFindDlgFragment_ .FragmentBuilder_ builder() {
        return new USBDeviceFindDlgFragment_ .FragmentBuilder_();
    }

    /**
     * Beans are keyed by exact class; an unregistered class yields null, and the cast is
     * unchecked.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T > void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        findDevicesTxt = ((TextView) hasViews.internalFindViewById(R.id.findDevicesTxt));
        searchResultText = ((TextView) hasViews.internalFindViewById(R.id.searchResultText));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        deviceList = ((ListView) hasViews.internalFindViewById(R.id.deviceList));
        scanBtn = ((Button) hasViews.internalFindViewById(R.id.scanBtn));
        // The null check skips attaching the click handler when the layout has no scanBtn.
        if (scanBtn!= null) {
            scanBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickScanBtn();
                }

            }
            );
        }
        // Runs only after every widget is bound, so init() can use them and the services set in
        // init_.
        init();
    }

    @Override
    public void showNoResult() {
        // Posts the superclass call to the UI thread with zero delay, so this method may be called
        // from any thread, such as the background task of refreshDeviceList.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                USBDeviceFindDlgFragment_.super.showNoResult();
            }

        }
        , 0L);
    }

    @Override
    public void showProgressBar() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                USBDeviceFindDlgFragment_.super.showProgressBar();
            }

        }
        , 0L);
    }

    @Override
    public void hideProgressBard() {
        // Same zero-delay UI-thread posting as showNoResult and showProgressBar.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                USBDeviceFindDlgFragment_.super.hideProgressBard();
            }

        }
        , 0L);
    }

    @Override
    public void refreshDeviceList() {
        // Runs the superclass refresh off the UI thread; any Throwable is passed to the default
        // uncaught-exception handler rather than being dropped by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    USBDeviceFindDlgFragment_.super.refreshDeviceList();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<USBDeviceFindDlgFragment_ .FragmentBuilder_, USBDeviceFindDlgFragment>
    {


        @Override
        public USBDeviceFindDlgFragment build() {
            // The fragment is created as this subclass, so the wiring above applies, and it
            // carries the arguments collected by the builder.
            USBDeviceFindDlgFragment_ fragment_ = new USBDeviceFindDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
