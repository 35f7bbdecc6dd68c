/*
 * Extends DeliveryBaseFragment to supply its dependencies, build its view, bind its widgets and
 * click handlers, and move some of its work onto other threads. The call order matters: onCreate
 * runs init_, which registers this fragment as a view listener and fetches four singletons.
 * onCreateView builds or accepts the root view, and onViewCreated then fires onViewChanged, which
 * looks up every widget, attaches listeners and finally calls init(). refresh is posted to the UI
 * thread, and the two receipt actions run on a background executor. onDestroyView drops every view
 * reference so that a later view can be bound fresh.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeliveryBaseFragment_
        extends DeliveryBaseFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView, and the only view that internalFindViewById searches, so
     * lookups return null before the view exists and after onDestroyView.
     */
    private View contentView_;
    /**
     * Collects the listeners registered while init_ runs; it fires them once, in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean registry keyed by class; putBean overwrites an existing entry for the same
     * class and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration inside init_ attach to it;
        // the previous notifier is put back afterwards so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields are already set when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        if (view == null) return null;
        // Unchecked cast: asking for the wrong widget type only fails with ClassCastException
        // where the caller assigns the result.
        return ((T) (view.findViewById(id)));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A view supplied by the parent class takes precedence; only when it returns null is
        // delivery_base_fragment1 inflated, unattached, since the framework adds it to the
        // container itself.
        if (view!= null) contentView_ = view;
        else contentView_ = inflater.inflate(R.layout.delivery_base_fragment1, container, false);
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and all widget fields lets the old views be collected while the
        // fragment instance lives on, for example on the back stack; onViewChanged rebinds them
        // for the next view.
        contentView_ = null;
        deliveryListView = null;
        deliveryorderBtn = null;
        listUp = null;
        listDown = null;
        deliverymodifyBtn = null;
        reception_del_btn = null;
        all_reception_del_btn = null;
        collection_btn = null;
        deliveryReceiptBtn = null;
        lastReceiptBtn = null;
        cashdrow_btn = null;
        delivery_inform_btn = null;
        delivery_customer_btn = null;
        waitName = null;
        numberName = null;
        orderName = null;
        listName = null;
        delivery_title = null;
        delivery_titlebar = null;
        menuItemMvDownBg = null;
        menuItemMvUpBg = null;
        deliveryItemMvLeftBg = null;
        deliveryItemMvRightBg = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this fragment to whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // Needs getActivity(), so this must run while the fragment is attached, as it is during
        // onCreate.
        securityChkr = SecurityChecker_.getInstance_(getActivity());
        _commonUtil = CommonUtil_.getInstance_(getActivity());
        printDataBind = PrintDataBind_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the HasViews source, so every lookup in onViewChanged searches
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates a fresh builder each call; no state is shared between builders.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) (beans_.get(beanClass)));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the current layout, and that null
        // stays in the field.
        deliveryListView = ((ListView) hasViews.internalFindViewById(R.id.deliveryListView));
        deliveryorderBtn = ((Button) hasViews.internalFindViewById(R.id.deliveryorderBtn));
        listUp = ((Button) hasViews.internalFindViewById(R.id.listUp));
        listDown = ((Button) hasViews.internalFindViewById(R.id.listDown));
        deliverymodifyBtn = ((Button) hasViews.internalFindViewById(R.id.deliverymodifyBtn));
        reception_del_btn = ((Button) hasViews.internalFindViewById(R.id.reception_del_btn));
        all_reception_del_btn = ((Button) hasViews.internalFindViewById(R.id.all_reception_del_btn));
        collection_btn = ((Button) hasViews.internalFindViewById(R.id.collection_btn));
        deliveryReceiptBtn = ((Button) hasViews.internalFindViewById(R.id.deliveryReceiptBtn));
        lastReceiptBtn = ((Button) hasViews.internalFindViewById(R.id.lastReceiptBtn));
        cashdrow_btn = ((Button) hasViews.internalFindViewById(R.id.cashdrow_btn));
        delivery_inform_btn = ((Button) hasViews.internalFindViewById(R.id.delivery_inform_btn));
        delivery_customer_btn = ((Button) hasViews.internalFindViewById(R.id.delivery_customer_btn));
        waitName = ((TextView) hasViews.internalFindViewById(R.id.waitName));
        numberName = ((TextView) hasViews.internalFindViewById(R.id.numberName));
        orderName = ((TextView) hasViews.internalFindViewById(R.id.orderName));
        listName = ((TextView) hasViews.internalFindViewById(R.id.listName));
        delivery_title = ((TextView) hasViews.internalFindViewById(R.id.delivery_title));
        delivery_titlebar = hasViews.internalFindViewById(R.id.delivery_titlebar);
        menuItemMvDownBg = hasViews.internalFindViewById(R.id.menuItemMvDownBg);
        menuItemMvUpBg = hasViews.internalFindViewById(R.id.menuItemMvUpBg);
        deliveryItemMvLeftBg = hasViews.internalFindViewById(R.id.deliveryItemMvLeftBg);
        deliveryItemMvRightBg = hasViews.internalFindViewById(R.id.deliveryItemMvRightBg);
        // The exit button is kept only in a local variable; its listener is the only link this
        // code holds to it.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Each listener is attached only when its widget was found, so a layout lacking a button
        // simply leaves that action unwired instead of throwing.
        if (delivery_inform_btn!= null) {
            delivery_inform_btn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickDeliveryInform();
                }
            }
            );
        }
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickExitBtn();
                }
            }
            );
        }
        if (lastReceiptBtn!= null) {
            lastReceiptBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickLastReceoptBtn();
                }
            }
            );
        }
        if (deliveryorderBtn!= null) {
            deliveryorderBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.orderClick();
                }
            }
            );
        }
        if (cashdrow_btn!= null) {
            cashdrow_btn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickCashdrow();
                }
            }
            );
        }
        if (deliverymodifyBtn!= null) {
            deliverymodifyBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickModifyBtn();
                }
            }
            );
        }
        if (deliveryReceiptBtn!= null) {
            deliveryReceiptBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickDeliveryReceipBtn();
                }
            }
            );
        }
        if (collection_btn!= null) {
            collection_btn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickcollectionBtn();
                }
            }
            );
        }
        if (delivery_customer_btn!= null) {
            delivery_customer_btn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickDelivery_customer();
                }
            }
            );
        }
        if (listUp!= null) {
            listUp.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickListUPItem();
                }
            }
            );
        }
        if (listDown!= null) {
            listDown.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    DeliveryBaseFragment_.this.onClickListDownItem();
                }
            }
            );
        }
        // Called last, after every field is bound and every listener set, so the parent's init can
        // rely on the widgets.
        init();
    }

    public void refresh(final Bundle args) {
        // Posts the parent's refresh to the UI thread with zero delay, so callers on any thread
        // may use it; args is final so the Runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                DeliveryBaseFragment_.super.refresh(args);
            }

        }
        , 0);
    }

    public void onClickLastReceoptBtn() {
        // The click handler returns at once while the parent's last-receipt work runs on a
        // background thread, so that work must not touch views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    DeliveryBaseFragment_.super.onClickLastReceoptBtn();
                } catch (Throwable e) {
                    // Any Throwable from the parent's work, errors included, is passed to the
                    // default uncaught-exception handler together with the background thread it
                    // occurred on.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Same background dispatch as the last-receipt action, here for the parent's delivery-receipt
     * work.
     */
    public void onClickDeliveryReceipBtn() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    DeliveryBaseFragment_.super.onClickDeliveryReceipBtn();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builder whose arguments bundle is filled through the FragmentBuilder base before build is
     * called.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_ , DeliveryBaseFragment>
    {


        public DeliveryBaseFragment build() {
            // Instantiates this subclass rather than DeliveryBaseFragment, so injection and view
            // binding take place, and returns it under the parent type.
            DeliveryBaseFragment_ fragment_ = new DeliveryBaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
