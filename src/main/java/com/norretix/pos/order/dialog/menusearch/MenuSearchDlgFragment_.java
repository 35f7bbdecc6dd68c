/*
 * Subclass that supplies the dialog's view, binds its widgets and click handlers, and injects the
 * app and utility helpers that the base logic uses. onCreate registers this object with its own
 * OnViewChangedNotifier and fills defaultApp and commonUtil. onCreateView inflates the menu search
 * layout, and onViewCreated then fires the notifier. That calls onViewChanged, which looks up
 * every widget, attaches click listeners and finally calls init(). onDestroyView drops the view
 * references, and the next view cycle repeats the binding. Instances come from builder(), whose
 * build() returns this subclass carrying the builder's arguments.
 */
package com.norretix.pos.order.dialog.menusearch;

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
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuSearchDlgFragment_
    extends MenuSearchDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ and super.onCreate run, so
        // registerOnViewChangedListener attaches this fragment to its own notifier. The previous
        // global notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null until onCreateView stores the content view, and again after
        // onDestroyView clears it, so binding only works between those points.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns null, so the menu_search_dlg_fragment layout is inflated here and
        // kept for internalFindViewById.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.menu_search_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the widget references after teardown keeps the fragment from holding the old
        // view hierarchy; onViewChanged sets them again.
        contentView_ = null;
        menuNameTxt = null;
        selectMenuBtn = null;
        menuSearchTitle = null;
        category_name_label = null;
        product_name_label = null;
        unit_price_label = null;
        searchByNameNBarcodeBtn = null;
        searchByCategoryBtn = null;
        menuListView = null;
        menuCategoryListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // commonUtil is created against getActivity() and is what the base uses to hide the
        // keyboard.
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only once the view exists, so the widget lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class never passed to putBean; the map holds one bean per class,
        // and a second put replaces the first.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        menuNameTxt = ((EditText) hasViews.internalFindViewById(R.id.menuNameTxt));
        selectMenuBtn = ((Button) hasViews.internalFindViewById(R.id.selectMenuBtn));
        menuSearchTitle = ((TextView) hasViews.internalFindViewById(R.id.menuSearchTitle));
        category_name_label = ((TextView) hasViews.internalFindViewById(R.id.category_name_label));
        product_name_label = ((TextView) hasViews.internalFindViewById(R.id.product_name_label));
        unit_price_label = ((TextView) hasViews.internalFindViewById(R.id.unit_price_label));
        searchByNameNBarcodeBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.searchByNameNBarcodeBtn));
        searchByCategoryBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.searchByCategoryBtn));
        menuListView = ((ListView) hasViews.internalFindViewById(R.id.menuListView));
        menuCategoryListView = ((ListView) hasViews.internalFindViewById(R.id.menuCategoryListView));
        // The search and exit buttons are looked up as plain views only to attach handlers; they
        // are not stored in fields.
        View view;
        view = hasViews.internalFindViewById(R.id.searchBtn);
        View view_menuSearchExitBtn = hasViews.internalFindViewById(R.id.menuSearchExitBtn);
        // Each listener is attached only if its widget exists in the layout, so a missing id
        // leaves that action unwired instead of failing.
        if (searchByNameNBarcodeBtn!= null) {
            searchByNameNBarcodeBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Both mode toggles route to the same handler, which tells them apart by view
                    // id.
                    MenuSearchDlgFragment_.this.onClickSearchMethod(view);
                }

            }
            );
        }
        if (searchByCategoryBtn!= null) {
            searchByCategoryBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MenuSearchDlgFragment_.this.onClickSearchMethod(view);
                }

            }
            );
        }
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MenuSearchDlgFragment_.this.onClickSearchBtn();
                }

            }
            );
        }
        if (selectMenuBtn!= null) {
            selectMenuBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MenuSearchDlgFragment_.this.onClickSelectMenuBtn();
                }

            }
            );
        }
        if (view_menuSearchExitBtn != null) {
            view_menuSearchExitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MenuSearchDlgFragment_.this.onClickExitBtn();
                }
            }
            );
        }
        // init() comes last because it uses the fields assigned above.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MenuSearchDlgFragment>
    {


        @Override
        public MenuSearchDlgFragment build() {
            MenuSearchDlgFragment_ fragment_ = new MenuSearchDlgFragment_();
            // args is the bundle collected by the builder, and it becomes the fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
