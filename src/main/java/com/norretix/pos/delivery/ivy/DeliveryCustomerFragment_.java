/*
 * Adds view lookup, click wiring and dependency setup to DeliveryCustomerFragment by implementing
 * the AndroidAnnotations BeanHolder, HasViews and OnViewChangedListener interfaces. onCreate
 * installs this fragment's notifier while init_ registers the fragment as its listener and fills
 * defaultApp, commonUtil and securityChkr. onCreateView keeps the root view in contentView_, and
 * onViewCreated fires the notifier, which calls onViewChanged. onViewChanged resolves every view
 * field by id through internalFindViewById, attaches click handlers that forward to the
 * superclass's onClick methods, and then calls init(). onDestroyView drops all those view
 * references, and the static builder creates instances carrying an arguments bundle.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeliveryCustomerFragment_ extends DeliveryCustomerFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view returned by onCreateView; internalFindViewById searches only inside it, and it is
     * null before creation and after onDestroyView.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment; onCreate makes it current so the registration in init_
     * lands here, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store keyed by class, backing getBean and putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns whatever notifier was current before, so it can be restored
        // afterwards and listener registrations from other components are not captured by this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so defaultApp, commonUtil and securityChkr are already set
        // when the superclass's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier even though this fragment's notifier stays registered with
        // this fragment as listener.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists yet or after onDestroyView, which is why onViewChanged
        // checks each button for null before attaching a listener; the cast to T is unchecked.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may build its own view; only when it returns null is
        // delivery_customer_fragment inflated, with attachToRoot false because the fragment
        // manager adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.delivery_customer_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fragment object can outlive its view, so every reference into the old hierarchy is
        // cleared here; the next onCreateView and onViewCreated pass assigns them all again.
        super.onDestroyView();
        contentView_ = null;
        search1 = null;
        search2 = null;
        search3 = null;
        search4 = null;
        search5 = null;
        search6 = null;
        searchAll = null;
        searchBtn = null;
        numSearch = null;
        customerSearsh = null;
        saleinfomList = null;
        itemListViwe = null;
        deliveryinfomList = null;
        toTalItemListViwe = null;
        delivery_infomBtn = null;
        amt_infomBtn = null;
        delivery_customer_title = null;
        searchMonths = null;
        searchNumber = null;
        searchDeliveryCnt = null;
        searchAmt = null;
        searchRecently = null;
        saleInfoName = null;
        deliverydate = null;
        deliveryInfoName = null;
        saleAmtName = null;
        saleItemInfo = null;
        menuName = null;
        ItemQty = null;
        ItemAmt = null;
        totalItemInfo = null;
        menuNameItem = null;
        DeliveryOrderCnt = null;
        deliveryNameinfo = null;
        deliveryDateName = null;
        deliveryOrderAddr = null;
        receiptNum = null;
        delivery_customer_titlebar = null;
        searchbtnFm = null;
        saleItemMvLeftBg = null;
        saleItemMvRightBg = null;
        ItemMvLeftBg = null;
        ItemMvRightBg = null;
        deliveryItemMvLeftBg = null;
        deliveryItemMvRightBg = null;
        menuItemMvLeftBg = null;
        menuItemMvRightBg = null;
        customer_title = null;
        delivery_sale_info_title = null;
        delivery_sale_item_info_title = null;
        delivery_item_info_title = null;
        delivery_info_title = null;
        amtinfomLayouy = null;
        amtinfomItemLayouy = null;
        deliveryInfomLayouy = null;
        deliveryInfomItemLayouy = null;
    }

    /**
     * Must run inside onCreate while this fragment's notifier is current, because
     * registerOnViewChangedListener attaches to whichever notifier is current at the time of the
     * call.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // CommonUtil_ and SecurityChecker_ instances are obtained with the hosting activity as
        // context.
        commonUtil = CommonUtil_.getInstance_(getActivity());
        securityChkr = SecurityChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls onViewChanged on the registered listener, which is this
        // fragment, passing this fragment as the HasViews source, so lookups go through
        // contentView_ set just before in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment; the returned builder collects arguments and build()
     * yields a configured instance.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanName) {
        // Returns null when no bean was stored for the class; the cast is unchecked, so a wrong
        // type only fails where the caller uses the result.
        return (T) beans_.get(beanName);
    }

    @Override
    public <T> void putBean(Class<T> beanName, T bean) {
        // A second put with the same class replaces the earlier bean because the map holds one
        // value per key.
        beans_.put(beanName, bean);
    }

    /**
     * Called once per view creation; it re-resolves every field, so after a view is destroyed and
     * recreated the fields point at the new widgets.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout yields null, and a widget of another type under the same id
        // throws ClassCastException at the cast.
        search1 = (Button) hasViews.internalFindViewById(R.id.search1);
        search2 = (Button) hasViews.internalFindViewById(R.id.search2);
        search3 = (Button) hasViews.internalFindViewById(R.id.search3);
        search4 = (Button) hasViews.internalFindViewById(R.id.search4);
        search5 = (Button) hasViews.internalFindViewById(R.id.search5);
        search6 = (Button) hasViews.internalFindViewById(R.id.search6);
        searchAll = (Button) hasViews.internalFindViewById(R.id.searchAll);
        searchBtn = (Button) hasViews.internalFindViewById(R.id.searchBtn);
        numSearch = (Button) hasViews.internalFindViewById(R.id.numSearch);
        customerSearsh = (ListView) hasViews.internalFindViewById(R.id.customerSearsh);
        saleinfomList = (ListView) hasViews.internalFindViewById(R.id.saleinfomList);
        itemListViwe = (ListView) hasViews.internalFindViewById(R.id.itemListViwe);
        deliveryinfomList = (ListView) hasViews.internalFindViewById(R.id.deliveryinfomList);
        toTalItemListViwe = (ListView) hasViews.internalFindViewById(R.id.toTalItemListViwe);
        delivery_infomBtn = (ToggleButton) hasViews.internalFindViewById(R.id.delivery_infomBtn);
        amt_infomBtn = (ToggleButton) hasViews.internalFindViewById(R.id.amt_infomBtn);
        delivery_customer_title = (TextView) hasViews.internalFindViewById(R.id.delivery_customer_title);
        searchMonths = (TextView) hasViews.internalFindViewById(R.id.searchMonths);
        searchNumber = (TextView) hasViews.internalFindViewById(R.id.searchNumber);
        searchDeliveryCnt = (TextView) hasViews.internalFindViewById(R.id.searchDeliveryCnt);
        searchAmt = (TextView) hasViews.internalFindViewById(R.id.searchAmt);
        searchRecently = (TextView) hasViews.internalFindViewById(R.id.searchRecently);
        saleInfoName = (TextView) hasViews.internalFindViewById(R.id.saleInfoName);
        deliverydate = (TextView) hasViews.internalFindViewById(R.id.deliverydate);
        deliveryInfoName = (TextView) hasViews.internalFindViewById(R.id.deliveryInfoName);
        saleAmtName = (TextView) hasViews.internalFindViewById(R.id.saleAmtName);
        saleItemInfo = (TextView) hasViews.internalFindViewById(R.id.saleItemInfo);
        menuName = (TextView) hasViews.internalFindViewById(R.id.menuName);
        ItemQty = (TextView) hasViews.internalFindViewById(R.id.ItemQty);
        ItemAmt = (TextView) hasViews.internalFindViewById(R.id.ItemAmt);
        totalItemInfo = (TextView) hasViews.internalFindViewById(R.id.totalItemInfo);
        menuNameItem = (TextView) hasViews.internalFindViewById(R.id.menuNameItem);
        DeliveryOrderCnt = (TextView) hasViews.internalFindViewById(R.id.DeliveryOrderCnt);
        deliveryNameinfo = (TextView) hasViews.internalFindViewById(R.id.deliveryNameinfo);
        deliveryDateName = (TextView) hasViews.internalFindViewById(R.id.deliveryDateName);
        deliveryOrderAddr = (TextView) hasViews.internalFindViewById(R.id.deliveryOrderAddr);
        receiptNum = (TextView) hasViews.internalFindViewById(R.id.receiptNum);
        // No cast is written here; the generic return type of internalFindViewById is inferred
        // from the field's declared type.
        delivery_customer_titlebar = hasViews.internalFindViewById(R.id.delivery_customer_titlebar);
        searchbtnFm = hasViews.internalFindViewById(R.id.searchbtnFm);
        saleItemMvLeftBg = hasViews.internalFindViewById(R.id.saleItemMvLeftBg);
        saleItemMvRightBg = hasViews.internalFindViewById(R.id.saleItemMvRightBg);
        ItemMvLeftBg = hasViews.internalFindViewById(R.id.ItemMvLeftBg);
        ItemMvRightBg = hasViews.internalFindViewById(R.id.ItemMvRightBg);
        deliveryItemMvLeftBg = hasViews.internalFindViewById(R.id.deliveryItemMvLeftBg);
        deliveryItemMvRightBg = hasViews.internalFindViewById(R.id.deliveryItemMvRightBg);
        menuItemMvLeftBg = hasViews.internalFindViewById(R.id.menuItemMvLeftBg);
        menuItemMvRightBg = hasViews.internalFindViewById(R.id.menuItemMvRightBg);
        customer_title = hasViews.internalFindViewById(R.id.customer_title);
        delivery_sale_info_title = hasViews.internalFindViewById(R.id.delivery_sale_info_title);
        delivery_sale_item_info_title = hasViews.internalFindViewById(R.id.delivery_sale_item_info_title);
        delivery_item_info_title = hasViews.internalFindViewById(R.id.delivery_item_info_title);
        delivery_info_title = hasViews.internalFindViewById(R.id.delivery_info_title);
        amtinfomLayouy = (LinearLayout) hasViews.internalFindViewById(R.id.amtinfomLayouy);
        amtinfomItemLayouy = (LinearLayout) hasViews.internalFindViewById(R.id.amtinfomItemLayouy);
        deliveryInfomLayouy = (LinearLayout) hasViews.internalFindViewById(R.id.deliveryInfomLayouy);
        deliveryInfomItemLayouy = (LinearLayout) hasViews.internalFindViewById(R.id.deliveryInfomItemLayouy);
        // These views are only needed to attach click handlers, so they are kept in locals rather
        // than fields and are not cleared in onDestroyView.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        View view_customer_up_btn = hasViews.internalFindViewById(R.id.customer_up_btn);
        View view_customer_down_btn = hasViews.internalFindViewById(R.id.customer_down_btn);
        View view_saleUpBtn = hasViews.internalFindViewById(R.id.saleUpBtn);
        View view_saleDownBtn = hasViews.internalFindViewById(R.id.saleDownBtn);
        View view_saleUp = hasViews.internalFindViewById(R.id.saleUp);
        View view_saleDown = hasViews.internalFindViewById(R.id.saleDown);
        View view_itemListDown = hasViews.internalFindViewById(R.id.itemListDown);
        View view_itemListUp = hasViews.internalFindViewById(R.id.itemListUp);
        View view_totalitemListDown = hasViews.internalFindViewById(R.id.totalitemListDown);
        View view_totalitemListUp = hasViews.internalFindViewById(R.id.totalitemListUp);
        // Each listener is attached only when its view exists, so a layout without one of these
        // ids is skipped instead of crashing.
        if (search1 != null) {
            // All nine search buttons, from search1 through numSearch, forward the clicked view to
            // the same onClickSearch, which therefore receives the view that was clicked as its
            // argument.
            search1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        if (search2 != null) {
            search2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        if (search3 != null) {
            search3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        if (search4 != null) {
            search4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        if (search5 != null) {
            search5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        if (search6 != null) {
            search6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        if (searchAll != null) {
            searchAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        if (searchBtn != null) {
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        if (numSearch != null) {
            numSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSearch(view);
                }
            });
        }
        // A ToggleButton flips its checked state before click listeners run, so onClickAmtInfom
        // and onClickDeliveryInfom see the state after the tap.
        if (amt_infomBtn != null) {
            amt_infomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickAmtInfom();
                }
            });
        }
        if (delivery_infomBtn != null) {
            delivery_infomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickDeliveryInfom();
                }
            });
        }
        // The remaining handlers call methods without arguments, so those methods cannot tell
        // which view triggered them; each is bound to exactly one view.
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickExitBtn();
                }
            });
        }
        // The up and down views for each list are wired to separate methods, such as
        // onClickListUPItem for customer_up_btn and onClickListDownItem for customer_down_btn.
        if (view_customer_up_btn != null) {
            view_customer_up_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickListUPItem();
                }
            });
        }
        if (view_customer_down_btn != null) {
            view_customer_down_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickListDownItem();
                }
            });
        }
        if (view_saleUpBtn != null) {
            view_saleUpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSaleUpBtn();
                }
            });
        }
        if (view_saleDownBtn != null) {
            view_saleDownBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSaleDownBtn();
                }
            });
        }
        if (view_saleUp != null) {
            view_saleUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSaleUp();
                }
            });
        }
        if (view_saleDown != null) {
            view_saleDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickSaleDown();
                }
            });
        }
        if (view_itemListDown != null) {
            view_itemListDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickitemListDown();
                }
            });
        }
        if (view_itemListUp != null) {
            view_itemListUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickitemListUp();
                }
            });
        }
        if (view_totalitemListDown != null) {
            view_totalitemListDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickTotalitemListDown();
                }
            });
        }
        if (view_totalitemListUp != null) {
            view_totalitemListUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryCustomerFragment_.this.onClickTotalitemListUp();
                }
            });
        }
        // Runs last, after every field is assigned and every listener attached, so init can rely
        // on the views that are present in the layout.
        init();
    }

    /**
     * Builder whose build() creates the subclass, not the plain DeliveryCustomerFragment, so the
     * wiring above takes effect.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DeliveryCustomerFragment> {

        @Override
        public DeliveryCustomerFragment build() {
            DeliveryCustomerFragment_ fragment_ = new DeliveryCustomerFragment_();
            // The args bundle accumulated by the builder is attached before the fragment is
            // returned, so it must be set on the builder before build() is called.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
