/*
 * Extends the cash-payment dialog fragment with view lookup, bean storage and click wiring.
 * onCreate installs this instance's OnViewChangedNotifier while init_ registers the fragment and
 * fetches the app and utility singletons, then restores the previous notifier. onCreateView keeps
 * the superclass view or inflates the cash-payment layout. onViewCreated then fires the notifier,
 * so onViewChanged looks up the widgets in that view, attaches click and text listeners that
 * forward to the superclass handlers, and finally calls init. onDestroyView clears the view
 * references, and the next onViewCreated binds them again.
 */
package com.norretix.pos.tender.dialog.kr;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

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

/**
 * Final, so it cannot be extended further. It acts as its own HasViews source and
 * OnViewChangedListener, so onViewChanged is handed this same object back.
 */
public final class TenderCashPayment_
    extends TenderCashPayment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Per-instance notifier. It only holds listeners registered while it was installed as the
     * current notifier in onCreate, which here means this fragment alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the inflated hierarchy. It is null before onCreateView and after onDestroyView, and
     * every lookup in internalFindViewById goes through it.
     */
    private View contentView_;
    /**
     * Beans are stored by class key through putBean. A later put with the same class replaces the
     * earlier entry, and getBean returns null for a class never put.
     */
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    public TenderCashPayment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current static one and returns the previous one,
        // so the registration in init_ lands here. Restoring the previous one after super.onCreate
        // means later registrations by other components go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the two fields are already set when the superclass's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when there is no root yet or the id is absent. The unchecked cast is only
        // checked at the caller's cast, for example the TextView casts in onViewChanged.
        return ((T)(((contentView_ == null)?null:contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; only a null from it triggers inflation of
        // tender_cash_payment_kor.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.tender_cash_payment_kor, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed hierarchy be collected. Any code that
        // touches the widgets between onDestroyView and the next onViewChanged sees null.
        contentView_ = null;
        tender_cash_kor_balanceTxt = null;
        tender_cash_kor_receivedTxt = null;
        tender_cash_kor_title = null;
        tender_cash_kor_received_underline = null;
        tender_cash_kor_receipt_underline = null;
        tender_cash_kor_receipt_type_label = null;
        tender_cash_kor_receipt_idstr = null;
        tender_cash_kor_numpad_msg = null;
        tender_cash_kor_receivedTxt_label = null;
        tender_cash_kor_balanceTxt_label = null;
        tender_cash_kor_receipt_label = null;
        tender_cash_kor_result_label = null;
        tender_cash_kor_kor_resultmsg = null;
        tender_cash_kor_check_search = null;
        tender_cash_kor_kor_customer_type_spinner = null;
        tender_cash_kor_kor_receipt_type_spinner = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        // getActivity is available here because a fragment is attached before its onCreate runs.
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this) after the superclass has handled the view, so binding and init
        // repeat for every new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating instances with an argument Bundle; see FragmentBuilder_.build.
     */
    public static TenderCashPayment_ .FragmentBuilder_ builder() {
        return new TenderCashPayment_ .FragmentBuilder_();
    }

    public<T extends Object > T getBean(Class<T> beanName) {
        // The cast is unchecked: a bean stored under a class key comes back as that type, or as
        // null if it was never put.
        return ((T) beans_.get(beanName));
    }

    public<T extends Object > void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through hasViews, which is this fragment, so they search contentView_. An id
        // missing from the layout leaves its field null instead of failing.
        tender_cash_kor_balanceTxt = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_balanceTxt));
        tender_cash_kor_receivedTxt = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_receivedTxt));
        tender_cash_kor_title = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_title));
        // The underline widgets are kept as plain View, so no cast is needed.
        tender_cash_kor_received_underline = hasViews.internalFindViewById(R.id.tender_cash_kor_received_underline);
        tender_cash_kor_receipt_underline = hasViews.internalFindViewById(R.id.tender_cash_kor_receipt_underline);
        tender_cash_kor_receipt_type_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_receipt_type_label));
        tender_cash_kor_receipt_idstr = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_receipt_idstr));
        tender_cash_kor_numpad_msg = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_msg));
        tender_cash_kor_receivedTxt_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_receivedTxt_label));
        tender_cash_kor_balanceTxt_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_balanceTxt_label));
        tender_cash_kor_receipt_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_receipt_label));
        tender_cash_kor_result_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_result_label));
        tender_cash_kor_kor_resultmsg = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_kor_resultmsg));
        tender_cash_kor_check_search = ((Button) hasViews.internalFindViewById(R.id.tender_cash_kor_check_search));
        tender_cash_kor_kor_customer_type_spinner = ((Spinner) hasViews.internalFindViewById(R.id.tender_cash_kor_kor_customer_type_spinner));
        tender_cash_kor_kor_receipt_type_spinner = ((Spinner) hasViews.internalFindViewById(R.id.tender_cash_kor_kor_receipt_type_spinner));
        // Buttons that are only clicked and never updated stay local instead of becoming fields.
        View exitBtn = hasViews.internalFindViewById(R.id.tender_cash_kor_exitBtn);
        View numpad1Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_1_btn);
        View numpad2Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_2_btn);
        View numpad3Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_3_btn);
        View numpad4Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_4_btn);
        View numpad5Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_5_btn);
        View numpad6Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_6_btn);
        View numpad7Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_7_btn);
        View numpad8Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_8_btn);
        View numpad9Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_9_btn);
        View numpad0Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_0_btn);
        View numpad00Btn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_00_btn);
        View numpadClearBtn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_clear_btn);
        View numpadCloseBtn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_close_btn);
        View numpadOkBtn = hasViews.internalFindViewById(R.id.tender_cash_kor_numpad_ok_btn);
        // Each listener is attached only when its view exists, so a layout lacking one button
        // still gets the others wired.
        if (exitBtn != null) {
            exitBtn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Forwards the clicked view to the superclass exit handler.
                    TenderCashPayment_ .this.onClickExitBtn(view);
                }

            }
            );
        }
        if (tender_cash_kor_check_search!= null) {
            tender_cash_kor_check_search.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Unlike the numpad keys, the check-search button passes no view to its
                    // handler.
                    TenderCashPayment_ .this.onClickCheckSearch();
                }

            }
            );
        }
        // All fourteen numpad keys (digits, 00, clear, close and ok) share onClickNumpad. The
        // clicked view it receives is the only thing here that tells the keys apart.
        if (numpad1Btn != null) {
            numpad1Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad2Btn != null) {
            numpad2Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad3Btn != null) {
            numpad3Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad4Btn != null) {
            numpad4Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad5Btn != null) {
            numpad5Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad6Btn != null) {
            numpad6Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad7Btn != null) {
            numpad7Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad8Btn != null) {
            numpad8Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad9Btn != null) {
            numpad9Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad0Btn != null) {
            numpad0Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpad00Btn != null) {
            numpad00Btn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpadClearBtn != null) {
            numpadClearBtn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpadCloseBtn != null) {
            numpadCloseBtn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (numpadOkBtn != null) {
            numpadOkBtn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_ .this.onClickNumpad(view);
                }

            }
            );
        }
        if (tender_cash_kor_receipt_idstr!= null) {
            // Only afterTextChanged is forwarded, once per edit, including text set from code. The
            // other two callbacks are left empty.
            tender_cash_kor_receipt_idstr .addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    TenderCashPayment_ .this.onTextChangeIdstr();
                }

            });
        }
        // Called last, after every widget field is assigned and every listener attached, so init
        // can use them. It runs again whenever a new view is created.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TenderCashPayment_ .FragmentBuilder_, TenderCashPayment>
    {


        @Override
        public TenderCashPayment build() {
            // Returns this subclass typed as the superclass. args is the Bundle collected by the
            // base FragmentBuilder and becomes the fragment's arguments.
            TenderCashPayment_ fragment_ = new TenderCashPayment_ ();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
