/*
 * Supplies the runtime wiring for ItemPriceChangeDlgFragment. It injects the DefaultApp_ instance
 * and inflates the price-change layout when the parent class returns no view. Once the view
 * exists, it binds the child views and attaches click handlers. It also reroutes some superclass
 * methods onto the UI thread or a background executor. The call order is onCreate (registers this
 * fragment as a view-change listener), then onCreateView (stores the root view), then
 * onViewCreated (fires onViewChanged, which binds fields and finally calls init()). onDestroyView
 * clears every stored view so the next view is bound afresh.
 */
package com.norretix.pos.setting.changeprice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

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

public final class ItemPriceChangeDlgFragment_ extends com.norretix.pos.setting.changeprice.ItemPriceChangeDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; it is null before that call and after onDestroyView, and
     * internalFindViewById depends on it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The fragment's notifier is made current only while init_ runs, so the registration lands on
     * it rather than on whichever notifier was active before. init_ runs before super.onCreate so
     * defaultApp is already set when the superclass code runs.
     */
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Returns null while there is no root view, so every bound field is then null and
     * onViewChanged skips attaching the matching listeners.
     */
    public <T extends View> T internalFindViewById(int i)
    {
        if(contentView_ == null)
            return null;
        else
            return (T) contentView_.findViewById(i);
    }

    /**
     * The superclass gets first chance to build the view; the fallback layout is inflated without
     * attaching it to the container, because the fragment system attaches it.
     */
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.item_price_change_dlg_fragment, viewgroup, false);
        return contentView_;
    }

    /**
     * Dropping the references avoids holding a destroyed view hierarchy and forces the next
     * onViewChanged to look every view up again.
     */
    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        menuNameTxt = null;
        btnChange = null;
        btnSave = null;
        btnCancel = null;
        menuSearchTitle = null;
        category_name_label = null;
        product_name_label = null;
        unit_price_label = null;
        unit_price_change_label = null;
        searchByNameNBarcodeBtn = null;
        searchByCategoryBtn = null;
        menuListView = null;
        menuCategoryListView = null;
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    /**
     * Notifying here, after the view is attached, is what triggers onViewChanged and therefore
     * init().
     */
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Returns null when no bean was stored for that class.
     */
    public <T> T getBean(Class<T> oclass)
    {
        return (T) beans_.get(oclass);
    }

    /**
     * One bean per class; storing a second value for the same class replaces the first.
     */
    public <T> void putBean(Class<T> oclass, T obj)
    {
        beans_.put(oclass, obj);
    }

    /**
     * Each listener is attached only if its view exists in the inflated layout. Both toggle
     * buttons share onClickSearchMethod, which receives the clicked view to tell them apart.
     */
    public void onViewChanged(HasViews hasviews)
    {
        menuNameTxt = (EditText) hasviews.internalFindViewById(R.id.menuNameTxt);
        btnChange = (Button) hasviews.internalFindViewById(R.id.btnChange);
        btnSave = (Button) hasviews.internalFindViewById(R.id.btnSave);
        btnCancel = (Button) hasviews.internalFindViewById(R.id.btnCancel);
        menuSearchTitle = (TextView) hasviews.internalFindViewById(R.id.menuSearchTitle);
        category_name_label = (TextView) hasviews.internalFindViewById(R.id.category_name_label);
        product_name_label = (TextView) hasviews.internalFindViewById(R.id.product_name_label);
        unit_price_label = (TextView) hasviews.internalFindViewById(R.id.unit_price_label);
        unit_price_change_label = (TextView) hasviews.internalFindViewById(R.id.unit_price_change_label);
        searchByNameNBarcodeBtn = (ToggleButton) hasviews.internalFindViewById(R.id.searchByNameNBarcodeBtn);
        searchByCategoryBtn = (ToggleButton) hasviews.internalFindViewById(R.id.searchByCategoryBtn);
        menuListView = (ListView) hasviews.internalFindViewById(R.id.menuListView);
        menuCategoryListView = (ListView) hasviews.internalFindViewById(R.id.menuCategoryListView);
        View view = hasviews.internalFindViewById(R.id.searchBtn);
        View view1 = hasviews.internalFindViewById(R.id.menuSearchExitBtn);
        if(searchByNameNBarcodeBtn != null)
            searchByNameNBarcodeBtn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickSearchMethod(v);
                }
            });
        if(searchByCategoryBtn != null)
            searchByCategoryBtn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickSearchMethod(v);
                }
            });
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickSearchBtn();
                }
            });
        if(btnChange != null)
            btnChange.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickChangeBtn();
                }
            });
        if(btnSave != null)
            btnSave.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickSaveBtn();
                }
            });
        if(btnCancel != null)
            btnCancel.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickCancelBtn();
                }
            });
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickExitBtn();
                }
            });
        // Runs last, so the superclass init sees every field bound and every click handler in
        // place.
        init();
    }

    /**
     * Callers on any thread can use this; the work is handed to UiThreadExecutor with no delay.
     * Calling super inside the runnable avoids re-entering this override.
     */
    public void progressDownload(final int progress, final String itemName)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                ItemPriceChangeDlgFragment_.super.progressDownload(progress, itemName);
            }
        }, 0L);
    }

    /**
     * Same UI-thread handoff as progressDownload, applied to the superclass changeData.
     */
    public void changeData()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                ItemPriceChangeDlgFragment_.super.changeData();
            }
        }, 0L);
    }

    public void changeResultToastMessage(final String msg)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                ItemPriceChangeDlgFragment_.super.changeResultToastMessage(msg);
            }
        }, 0L);
    }

    /**
     * The superclass upload runs on BackgroundExecutor, so the calling thread returns at once. Its
     * UI updates go through the overridden UI-thread methods above.
     */
    public void upLoadChangePrice()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    ItemPriceChangeDlgFragment_.super.upLoadChangePrice();
                }
                catch(Throwable throwable)
                {
                    // Without this forwarding, a throwable would be lost inside the executor; here
                    // it reaches the process-wide default handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    private final Map<Class<?>, Object> beans_ = new HashMap();

    /**
     * build creates the subclass rather than the base fragment, so the wiring above applies, and
     * it passes the builder's argument bundle along.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ItemPriceChangeDlgFragment>
    {
        public ItemPriceChangeDlgFragment build()
        {
            ItemPriceChangeDlgFragment_ fragment_ = new ItemPriceChangeDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
