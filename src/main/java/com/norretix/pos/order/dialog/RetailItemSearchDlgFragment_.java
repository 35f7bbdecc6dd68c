/*
 * Supplies the search dialog's layout, view binding and click wiring, and creates it through a
 * builder. onCreate installs this instance's OnViewChangedNotifier while init_ registers the
 * fragment and fetches the app and CommonUtil singletons. After onCreateView inflates
 * retail_item_search_dlg_fragment, onViewCreated fires the notifier. onViewChanged then looks up
 * each view by id, attaches click listeners that forward to the parent's handlers, and finally
 * calls init(). onDestroyView drops the content view and every bound view field.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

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

public final class RetailItemSearchDlgFragment_
        extends RetailItemSearchDlgFragment
        implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, and in
     * those states internalFindViewById returns null.
     */
    private View contentView_;

    /**
     * Per-instance notifier through which onViewCreated triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans stored by class for BeanHolder; getBean returns null for a class with no entry.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle bundle) {
        // Registration in init_ goes to whichever notifier is current, so this instance's notifier
        // is installed first and the previous one is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null after its window setup, so the layout is inflated here;
        // attachToRoot is false because the dialog attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.retail_item_search_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the fields after the parent's teardown stops the fragment from holding views of
        // a destroyed hierarchy; any handler that runs afterward sees null fields.
        super.onDestroyView();
        contentView_ = null;
        itemNameTxt = null;
        searchBtnBg = null;
        llTitleLayout = null;
        itemSearchMvUpBg = null;
        itemSearchMvDownBg = null;
        selectItemBtn = null;
        itemSearchTitle = null;
        category_name_label = null;
        product_name_label = null;
        unit_price_label = null;
        searchByNameNBarcodeBtn = null;
        searchByCategoryBtn = null;
        menuListView = null;
        menuCategoryListView = null;
    }

    /**
     * Runs before super.onCreate; commonUtil is set here so that setTheme can use it once init()
     * runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // The notification comes after the parent's onViewCreated, when contentView_ is already
        // set, so the view lookups can find their views.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the dialog with arguments.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * A lookup returns null for an id absent from the layout, which is why each listener below is
     * attached only after a null check.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        itemNameTxt = (EditText) hasViews.internalFindViewById(R.id.itemNameTxt);
        searchBtnBg = (LinearLayout) hasViews.internalFindViewById(R.id.searchBtnBg);
        llTitleLayout = (LinearLayout) hasViews.internalFindViewById(R.id.llTitleLayout);
        itemSearchMvUpBg = (LinearLayout) hasViews.internalFindViewById(R.id.itemSearchMvUpBg);
        itemSearchMvDownBg = (LinearLayout) hasViews.internalFindViewById(R.id.itemSearchMvDownBg);
        selectItemBtn = (Button) hasViews.internalFindViewById(R.id.selectItemBtn);
        itemSearchTitle = (TextView) hasViews.internalFindViewById(R.id.itemSearchTitle);
        category_name_label = (TextView) hasViews.internalFindViewById(R.id.category_name_label);
        product_name_label = (TextView) hasViews.internalFindViewById(R.id.product_name_label);
        unit_price_label = (TextView) hasViews.internalFindViewById(R.id.unit_price_label);
        searchByNameNBarcodeBtn = (ToggleButton) hasViews.internalFindViewById(R.id.searchByNameNBarcodeBtn);
        searchByCategoryBtn = (ToggleButton) hasViews.internalFindViewById(R.id.searchByCategoryBtn);
        menuListView = (ListView) hasViews.internalFindViewById(R.id.menuListView);
        menuCategoryListView = (ListView) hasViews.internalFindViewById(R.id.menuCategoryListView);
        // These four views are only given click listeners, so they are kept as locals rather than
        // fields.
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        View view_itemSearchMvUp = hasViews.internalFindViewById(R.id.itemSearchMvUp);
        View view_itemSearchMvDown = hasViews.internalFindViewById(R.id.itemSearchMvDown);
        View view_itemSearchExitBtn = hasViews.internalFindViewById(R.id.itemSearchExitBtn);

        // Both mode toggles share onClickSearchMethod, which tells them apart by the clicked
        // view's id.
        if (searchByNameNBarcodeBtn != null) {
            searchByNameNBarcodeBtn.setOnClickListener(new android.view.View.OnClickListener() {

                                                           @Override
                                                           public void onClick(View view) {
                                                               RetailItemSearchDlgFragment_.this.onClickSearchMethod(view);
                                                           }
                                                       }
            );
        }
        if (searchByCategoryBtn != null) {
            searchByCategoryBtn.setOnClickListener(new android.view.View.OnClickListener() {

                                                       @Override
                                                       public void onClick(View view) {
                                                           RetailItemSearchDlgFragment_.this.onClickSearchMethod(view);
                                                       }
                                                   }
            );
        }
        if (view_searchBtn != null) {
            view_searchBtn.setOnClickListener(new android.view.View.OnClickListener() {

                                                  @Override
                                                  public void onClick(View view) {
                                                      RetailItemSearchDlgFragment_.this.onClickSearchBtn();
                                                  }
                                              }
            );
        }
        if (selectItemBtn != null) {
            selectItemBtn.setOnClickListener(new android.view.View.OnClickListener() {

                                                 @Override
                                                 public void onClick(View view) {
                                                     RetailItemSearchDlgFragment_.this.onClickSelectMenuBtn();
                                                 }
                                             }
            );
        }
        if (view_itemSearchMvUp != null) {
            view_itemSearchMvUp.setOnClickListener(new android.view.View.OnClickListener() {

                                                       @Override
                                                       public void onClick(View view) {
                                                           RetailItemSearchDlgFragment_.this.onClickPrevOrderItem();
                                                       }
                                                   }
            );
        }
        if (view_itemSearchMvDown != null) {
            view_itemSearchMvDown.setOnClickListener(new android.view.View.OnClickListener() {

                                                         @Override
                                                         public void onClick(View view) {
                                                             RetailItemSearchDlgFragment_.this.onClickNextOrderItem();
                                                         }
                                                     }
            );
        }
        if (view_itemSearchExitBtn != null) {
            view_itemSearchExitBtn.setOnClickListener(new android.view.View.OnClickListener() {

                                                          @Override
                                                          public void onClick(View view) {
                                                              RetailItemSearchDlgFragment_.this.onClickExitBtn();
                                                          }
                                                      }
            );
        }
        // init() comes last because it uses the fields bound above.
        init();
    }

    /**
     * build returns this subclass with the builder's arguments set, so the layout and the view
     * binding above take effect.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RetailItemSearchDlgFragment> {

        @Override
        public RetailItemSearchDlgFragment build() {
            RetailItemSearchDlgFragment_ fragment_ = new RetailItemSearchDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
