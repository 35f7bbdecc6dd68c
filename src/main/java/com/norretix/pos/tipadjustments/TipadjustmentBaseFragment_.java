/*
 * Adds view binding, injected singletons, click wiring and thread switching on top of
 * TipadjustmentBaseFragment. During onCreate the fragment installs its own OnViewChangedNotifier
 * just long enough for init_ to register itself as listener and fill mDefaultApp and mCommonUtil
 * before the base onCreate runs. onCreateView stores the root view, and onViewCreated then fires
 * the notifier, which calls onViewChanged to look up every field through internalFindViewById,
 * attach click handlers and finally call init(). onDestroyView drops those references again.
 * showSaleList is moved onto the UI thread and getSaleDataBySearchDate onto a background executor,
 * both delegating to the base implementation.
 */
package com.norretix.pos.tipadjustments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TipadjustmentBaseFragment_
    extends TipadjustmentBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view kept from onCreateView; every view lookup is limited to it, so lookups return null
     * before onCreateView and again after onDestroyView clears it.
     */
    private View contentView_;
    /**
     * Per-fragment notifier: it receives the registration made in init_ and is fired once per
     * created view in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class: a second putBean with the same class replaces the first, and
     * getBean for a class never put returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and hands back the old one; restoring
        // it afterwards keeps later registrations elsewhere from landing on this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields are already set by the time the base
        // class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals",
        "SuspiciousMethodCalls"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Reads the field once into a local, so the null check and the lookup see the same view.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own root; only when it returns null is the layout
        // inflated, with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tipadjustments_base_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the base cleanup, every view reference is nulled so a fragment that outlives its
        // view does not keep the old hierarchy alive; a later onCreateView and onViewCreated fill
        // them again.
        super.onDestroyView();
        contentView_ = null;
        tipad_topFrm = null;
        tipad_menubtn_label_basic = null;
        tipad_title = null;
        tipad_listtitle_no = null;
        tipad_listtitle_receipt_number = null;
        tipad_listtitle_date_time = null;
        tipad_listtitle_payment_type = null;
        tipad_listtitle_trout = null;
        tipad_listtitle_gratuity_emp = null;
        tipad_listtitle_base_amount = null;
        tipad_listtitle_pre_gratuity = null;
        tipad_listtitle_gratuity = null;
        tipad_listtitle_total = null;
        tipad_alltype_btn = null;
        tipad_cash_btn = null;
        tipad_credit_btn = null;
        tipad_offlinecc_btn = null;
        tipad_tipapplied_btn = null;
        tipad_myorder_btn = null;
        tipad_search_by_emp_btn = null;
        tipad_search_by_receipt_no_btn = null;
        tipad_menu_cash_btn = null;
        tipad_menu_card_btn = null;
        tipad_menu_offlinecc_btn = null;
        tipad_search_date = null;
        lv_saleList = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whatever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
        // Uses getActivity() as it stands at onCreate time, when the fragment is already attached.
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only after super.onViewCreated and after contentView_ is set, so onViewChanged
        // finds the views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment: builder().build() yields a new instance of this class
     * carrying the builder's argument bundle.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast: the caller must ask with the same class the bean was stored under, or a
        // ClassCastException surfaces at the call site.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null, and that field simply stays null; later steps
        // guard with null checks instead of failing here.
        tipad_topFrm = hasViews.internalFindViewById(R.id.tipad_topFrm);
        tipad_menubtn_label_basic = hasViews.internalFindViewById(R.id.tipad_menubtn_label_basic);
        tipad_title = ((TextView) hasViews.internalFindViewById(R.id.tipad_title));
        tipad_listtitle_no = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_no));
        tipad_listtitle_receipt_number = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_receipt_number));
        tipad_listtitle_date_time = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_date_time));
        tipad_listtitle_payment_type = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_payment_type));
        tipad_listtitle_trout = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_trout));
        tipad_listtitle_gratuity_emp = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_gratuity_emp));
        tipad_listtitle_base_amount = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_base_amount));
        tipad_listtitle_pre_gratuity = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_pre_gratuity));
        tipad_listtitle_gratuity = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_gratuity));
        tipad_listtitle_total = ((TextView) hasViews.internalFindViewById(R.id.tipad_listtitle_total));
        tipad_alltype_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tipad_alltype_btn));
        tipad_cash_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tipad_cash_btn));
        tipad_credit_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tipad_credit_btn));
        tipad_offlinecc_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tipad_offlinecc_btn));
        tipad_tipapplied_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tipad_tipapplied_btn));
        tipad_myorder_btn = ((Button) hasViews.internalFindViewById(R.id.tipad_myorder_btn));
        tipad_search_by_emp_btn = ((Button) hasViews.internalFindViewById(R.id.tipad_search_by_emp_btn));
        tipad_search_by_receipt_no_btn = ((Button) hasViews.internalFindViewById(R.id.tipad_search_by_receipt_no_btn));
        tipad_menu_cash_btn = ((Button) hasViews.internalFindViewById(R.id.tipad_menu_cash_btn));
        tipad_menu_card_btn = ((Button) hasViews.internalFindViewById(R.id.tipad_menu_card_btn));
        tipad_menu_offlinecc_btn = ((Button) hasViews.internalFindViewById(R.id.tipad_menu_offlinecc_btn));
        tipad_search_date = ((TextView) hasViews.internalFindViewById(R.id.tipad_search_date));
        lv_saleList = ((ListView) hasViews.internalFindViewById(R.id.lv_saleList));
        // The exit and calendar buttons are only needed for their click handlers, so they are held
        // in locals rather than fields.
        View view_tipad_exit_btn = hasViews.internalFindViewById(R.id.tipad_exit_btn);
        View view_tipad_calendar_btn = hasViews.internalFindViewById(R.id.tipad_calendar_btn);
        // Each listener is attached only if its view exists, so a layout without a given button
        // loses just that action.
        if (view_tipad_exit_btn!= null) {
            view_tipad_exit_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickExitBtn();
                }

            }
            );
        }
        if (view_tipad_calendar_btn!= null) {
            view_tipad_calendar_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickCalendarSearchBtn();
                }

            }
            );
        }
        if (tipad_myorder_btn!= null) {
            tipad_myorder_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickMyorderBtn(view);
                }

            }
            );
        }
        // The four payment-type toggles share onClickTypeBtn and pass the clicked view, which is
        // how the handler can tell them apart.
        if (tipad_alltype_btn!= null) {
            tipad_alltype_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTypeBtn(view);
                }

            }
            );
        }
        if (tipad_cash_btn!= null) {
            tipad_cash_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTypeBtn(view);
                }

            }
            );
        }
        if (tipad_credit_btn!= null) {
            tipad_credit_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTypeBtn(view);
                }

            }
            );
        }
        if (tipad_offlinecc_btn!= null) {
            tipad_offlinecc_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTypeBtn(view);
                }

            }
            );
        }
        // The tip-applied toggle goes to its own handler rather than the shared type handler.
        if (tipad_tipapplied_btn!= null) {
            tipad_tipapplied_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTipAppliedBtn(view);
                }

            }
            );
        }
        if (tipad_search_by_emp_btn!= null) {
            tipad_search_by_emp_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSearchEmpBtn(view);
                }

            }
            );
        }
        if (tipad_search_by_receipt_no_btn!= null) {
            tipad_search_by_receipt_no_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickReceiptNoBtn(view);
                }

            }
            );
        }
        // The three menu buttons share onClickMenuBtn, again distinguished by the view passed in.
        if (tipad_menu_cash_btn!= null) {
            tipad_menu_cash_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickMenuBtn(view);
                }

            }
            );
        }
        if (tipad_menu_card_btn!= null) {
            tipad_menu_card_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickMenuBtn(view);
                }

            }
            );
        }
        if (tipad_menu_offlinecc_btn!= null) {
            tipad_menu_offlinecc_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickMenuBtn(view);
                }

            }
            );
        }
        // Called last, after every field and listener is set, so init can rely on the views being
        // bound.
        init();
    }

    @Override
    public void showSaleList() {
        // Lets callers on any thread request the list refresh; the work runs through the UI thread
        // executor with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Qualified super call reaches the base implementation, not this override, which
                // would otherwise loop back into itself.
                TipadjustmentBaseFragment_.super.showSaleList();
            }

        }
, 0L);
    }

    @Override
    public void getSaleDataBySearchDate() {
        // Runs the base data loading off the calling thread, so it must not touch views directly;
        // showSaleList already hops back to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TipadjustmentBaseFragment_.super.getSaleDataBySearchDate();
                } catch (Throwable e) {
                    // Any Throwable from the background work is forwarded to the process-wide
                    // default handler rather than being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

    /**
     * Builder subclass whose build always creates this class, not the plain base fragment, so the
     * binding and threading above are in place.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TipadjustmentBaseFragment>
    {


        @Override
        public TipadjustmentBaseFragment build() {
            TipadjustmentBaseFragment_ fragment_ = new TipadjustmentBaseFragment_();
            // args is the Bundle the builder collected; attaching it before returning makes it
            // available through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
