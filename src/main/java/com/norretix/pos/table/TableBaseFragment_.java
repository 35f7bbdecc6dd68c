/*
 * Subclass of TableBaseFragment that supplies its dependencies, its layout, its view fields and
 * its click handlers, and moves some base methods onto the UI thread or a background thread. In
 * onCreate, init_ fills the injected fields and registers this fragment with its own
 * OnViewChangedNotifier; onCreateView supplies the content view; onViewCreated fires the notifier,
 * which calls onViewChanged to look up the views, attach the click listeners and finally call
 * init(). onDestroyView clears the view fields again, and builder() creates instances with their
 * arguments attached.
 */
package com.norretix.pos.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.payment.PaymentControllerFactory_;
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

public final class TableBaseFragment_ extends TableBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view from onCreateView; it is null before that call and after onDestroyView, and
     * internalFindViewById then returns null for every id.
     */
    private View contentView_;

    /**
     * Per-instance notifier that collects this fragment's listener registration during onCreate
     * and fires it from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean store keyed by class, read by getBean and written by putBean; it holds at most one bean
     * per class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so
        // swapping in this instance's notifier first makes the registration land here; the
        // previous one is put back right after, leaving the static slot as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate so the base onCreate already sees defaultApp,
        // myPrefs and the helper fields set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a wrong view type fails with ClassCastException at the
        // caller's cast or assignment, not here.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A view returned by the base onCreateView takes precedence; the table_base_fragment1
        // layout is inflated only when the base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.table_base_fragment1,
                            container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every view field is cleared after the base teardown so the fragment holds no reference
        // to the discarded view tree while it lives on without a view; onViewChanged fills them
        // again the next time the view is created.
        super.onDestroyView();
        contentView_ = null;
        topFrm = null;
        roomAreaFrm = null;
        roomFloorFrm = null;
        roomBgFrm = null;
        tableOrderView = null;
        homeBtn = null;
        nTabInfo = null;
        timeTxt = null;
        recallModeBtn = null;
        tenderModeBtn = null;
        infoModeBtn = null;
        moveTableBtn = null;
        linkTableBtn = null;
        servingTableBtn = null;
        clearTableBtn = null;
        cashDrawerBtn = null;
        middleCashierOutBtn = null;
        changePaymentBtn = null;
        reprintBtn = null;
        reprintKitchenBtn = null;
        lastReceiptBtn = null;
        voidBtn = null;
        refundBtn = null;
        cashBtn = null;
        cardBtn = null;
        tenderBtn = null;
        totalGuestBtn = null;
        smokingBtn = null;
        windowsBtn = null;
        roomBtn = null;
        waitBtn = null;
        reservationBtn = null;
        reservationsBtn = null;
        commandTableLayout = null;
        commandRecallLayout = null;
        commandTenderLayout = null;
        commandInfoLayout = null;
        tableReservationView = null;
        tableWaitView = null;
        msgTxt = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences and the helpers are bound to the hosting activity, which is attached and
        // non-null while onCreate runs.
        myPrefs = new MyPrefs_(getActivity());
        // Registers with the notifier swapped in by onCreate, so onViewChanged runs when
        // onViewCreated fires that notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // DefaultApp_ is reached through its static instance, while each helper gets the activity
        // through getInstance_.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
        securityChkr = SecurityChecker_.getInstance_(getActivity());
        paymentCtrlFactory = PaymentControllerFactory_.getInstance_(getActivity());
        netManager = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, so the base method has finished before views are bound
        // and init() runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for clazz; the cast is unchecked, but putBean's
        // signature ties each stored bean to its class key.
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put under the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks that id or contentView_ is null; a cast of
        // null stays null, and the checks below then skip attaching a listener to that view.
        topFrm = hasViews.internalFindViewById(R.id.topFrm);
        roomAreaFrm = ((FrameLayout) hasViews.internalFindViewById(R.id.roomAreaFrm));
        roomFloorFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.roomFloorFrm));
        roomBgFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.roomBgFrm));
        tableOrderView = ((TableOrderView) hasViews.internalFindViewById(R.id.tableOrderView));
        homeBtn = ((TextView) hasViews.internalFindViewById(R.id.homeBtn));
        nTabInfo = ((TextView) hasViews.internalFindViewById(R.id.nTabInfo));
        timeTxt = ((TextView) hasViews.internalFindViewById(R.id.timeTxt));
        recallModeBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.recallModeBtn));
        tenderModeBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.tenderModeBtn));
        infoModeBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.infoModeBtn));
        moveTableBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.moveTableBtn));
        linkTableBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.linkTableBtn));
        servingTableBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.servingTableBtn));
        clearTableBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.clearTableBtn));
        cashDrawerBtn = ((Button) hasViews.internalFindViewById(R.id.cashDrawerBtn));
        middleCashierOutBtn = ((Button) hasViews.internalFindViewById(R.id.middleCashierOutBtn));
        changePaymentBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.changePaymentBtn));
        reprintBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.reprintBtn));
        reprintKitchenBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.reprintKitchenBtn));
        lastReceiptBtn = ((Button) hasViews.internalFindViewById(R.id.lastReceiptBtn));
        voidBtn = ((Button) hasViews.internalFindViewById(R.id.voidBtn));
        refundBtn = ((Button) hasViews.internalFindViewById(R.id.refundBtn));
        cashBtn = ((Button) hasViews.internalFindViewById(R.id.cashBtn));
        cardBtn = ((Button) hasViews.internalFindViewById(R.id.cardBtn));
        tenderBtn = ((Button) hasViews.internalFindViewById(R.id.tenderBtn));
        totalGuestBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.totalGuestBtn));
        smokingBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.smokingBtn));
        windowsBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.windowsBtn));
        roomBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.roomBtn));
        waitBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.waitBtn));
        reservationBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.reservationBtn));
        reservationsBtn = ((Button) hasViews.internalFindViewById(R.id.reservationsBtn));
        commandTableLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.commandTableLayout));
        commandRecallLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.commandRecallLayout));
        commandTenderLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.commandTenderLayout));
        commandInfoLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.commandInfoLayout));
        tableReservationView = ((TableReservationView) hasViews.internalFindViewById(R.id.tableReservationView));
        tableWaitView = ((TableWaitView) hasViews.internalFindViewById(R.id.tableWaitView));
        msgTxt = ((TextView) hasViews.internalFindViewById(R.id.msgTxt));
        // Listeners call through TableBaseFragment_.this, so overrides in this class, such as
        // onClickLastReceiptBtn, are the ones that run on a click.
        if (homeBtn!= null) {
            homeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.exitBtn();
                }
            }
            );
        }
        if (moveTableBtn!= null) {
            moveTableBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickMoveBtn();
                }
            }
            );
        }
        if (linkTableBtn!= null) {
            linkTableBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickLinkTableBtn();
                }
            }
            );
        }
        if (cashDrawerBtn!= null) {
            cashDrawerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickCashDrawerBtn();
                }
            }
            );
        }
        if (middleCashierOutBtn!= null) {
            middleCashierOutBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickMiddleCashierOutBtn();
                }
            }
            );
        }
        if (recallModeBtn!= null) {
            recallModeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickRecallModeBtn();
                }
            }
            );
        }
        if (tenderModeBtn!= null) {
            tenderModeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickTenderModeBtn();
                }
            }
            );
        }
        if (infoModeBtn!= null) {
            infoModeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickInfoModeBtn();
                }
            }
            );
        }
        if (servingTableBtn!= null) {
            servingTableBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickServingTableBtn();
                }
            }
            );
        }
        if (clearTableBtn!= null) {
            clearTableBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickClearTableBtn();
                }
            }
            );
        }
        if (reprintBtn!= null) {
            reprintBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickReprintBtn();
                }
            }
            );
        }
        if (reprintKitchenBtn!= null) {
            reprintKitchenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickReprintKitchenBtn();
                }
            }
            );
        }
        if (cardBtn!= null) {
            cardBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickCardBtn();
                }
            }
            );
        }
        if (cashBtn!= null) {
            cashBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickCashBtn();
                }
            }
            );
        }
        if (tenderBtn!= null) {
            tenderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickTenderBtn();
                }
            }
            );
        }
        if (smokingBtn!= null) {
            smokingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickSmokingBtn();
                }
            }
            );
        }
        if (windowsBtn!= null) {
            windowsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickSmokingBtn();
                }
            }
            );
        }
        if (roomBtn!= null) {
            roomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickSmokingBtn();
                }
            }
            );
        }
        if (totalGuestBtn!= null) {
            totalGuestBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickTotalGuestBtn();
                }
            }
            );
        }
        if (waitBtn!= null) {
            waitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickWaitBtn();
                }
            }
            );
        }
        if (reservationBtn!= null) {
            reservationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickReservationBtn();
                }
            }
            );
        }
        if (reservationsBtn!= null) {
            reservationsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickReservationsBtn();
                }
            }
            );
        }
        if (lastReceiptBtn!= null) {
            lastReceiptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickLastReceiptBtn();
                }
            }
            );
        }
        if (voidBtn!= null) {
            voidBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TableBaseFragment_.this.onClickVoidBtn();
                }
            }
            );
        }
        // init() comes last so it runs with every view field and click listener already in place.
        init();
    }

    @Override
    public void updateItemViewUI(final TableItemView v, final Tab tab) {
        // Posts the base implementation to the UI thread with no delay, so it may be called from
        // any thread; v and tab are final so the inner Runnable can capture them.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // TableBaseFragment_.super reaches the base implementation; calling
                // updateItemViewUI plainly here would re-enter this override and post again
                // without end.
                TableBaseFragment_.super.updateItemViewUI(v, tab);
            }
        }
        , 0L);
    }

    @Override
    public void updateElapseTimeUI(final TableItemView v, final String txt) {
        // Same UI-thread hand-off as updateItemViewUI, here for the elapsed-time text of one table
        // view.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TableBaseFragment_.super.updateElapseTimeUI(v, txt);
            }
        }
        , 0L);
    }

    @Override
    public void updateTableStatus() {
        // The base status update runs on a background thread and this call returns at once; any
        // Throwable is passed to the default uncaught-exception handler instead of being lost
        // inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // super is required here; a plain call would schedule another background task
                    // each time instead of doing the work.
                    TableBaseFragment_.super.updateTableStatus();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void onClickLastReceiptBtn() {
        // The click handler's base work runs off the UI thread, so it must not change views
        // directly, as Android allows view changes only on the UI thread; errors go to the default
        // uncaught-exception handler as in updateTableStatus.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    TableBaseFragment_.super.onClickLastReceiptBtn();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Builder returned by builder(); build() creates TableBaseFragment_, never the bare base
     * class, so the dependency and view wiring above takes effect.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TableBaseFragment> {


        @Override
        public TableBaseFragment build() {
            TableBaseFragment_ fragment_ = new TableBaseFragment_();
            // args is the Bundle gathered on the builder; setArguments has to happen here, before
            // the fragment is attached, as Android rejects it once the fragment's state is saved.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
