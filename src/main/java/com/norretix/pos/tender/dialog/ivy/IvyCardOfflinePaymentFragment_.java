/*
 * Binds a card payment dialog fragment to its layout and passes it the balance argument through
 * the AndroidAnnotations notifier mechanism. onCreate installs this instance's notifier and
 * registers it, reads mBalance from the arguments, and obtains the app and util beans.
 * onCreateView falls back to inflating tender_offlinecc_payment_ivy when the superclass returns no
 * view. onViewCreated then fires the notifier, which calls onViewChanged to look up every view
 * field, attach click handlers and finally call init(). onDestroyView drops all view references,
 * and FragmentBuilder_ creates instances with the balance already placed in the arguments bundle.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IvyCardOfflinePaymentFragment_
    extends IvyCardOfflinePaymentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance: onCreate makes it the current notifier so that init_ registers this
     * fragment on it, and onViewCreated fires it once the root view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root returned by onCreateView; it is null before view creation and after
     * onDestroyView, and internalFindViewById returns null during those times.
     */
    private View contentView_;
    /**
     * Beans keyed by their class; getBean returns null for a class never stored, and putBean
     * replaces any earlier entry for the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Looks up ids only inside contentView_, so views outside this fragment's root are never
     * found; the cast is unchecked, so a field of the wrong type fails with ClassCastException at
     * the assignment in onViewChanged.
     */
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    /**
     * The mBalance fragment argument.
     */
    public static final String M_BALANCE_ARG = "mBalance";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must surround init_ so that registration lands on
        // onViewChangedNotifier_; the previous notifier is restored after super.onCreate so that
        // listeners registered later go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Prefers a view supplied by the superclass; inflation uses attachToRoot false because the
     * fragment framework attaches the returned view itself.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_offlinecc_payment_ivy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are cleared after super.onDestroyView so that destroyed views are not
        // retained; the next onCreateView and onViewCreated pass rebinds every field.
        super.onDestroyView();
        contentView_ = null;
        titleFrm = null;
        tender_offlinecc_balance = null;
        tender_offlinecc_received = null;
        tender_offlinecc_received_underline = null;
        tender_offlinecc_card_1_btn = null;
        tender_offlinecc_card_2_btn = null;
        tender_offlinecc_card_3_btn = null;
        tender_offlinecc_card_4_btn = null;
        tender_offlinecc_card_5_btn = null;
        tender_offlinecc_card_6_btn = null;
        tender_offlinecc_card_7_btn = null;
        tender_offlinecc_card_8_btn = null;
        tender_offlinecc_card_9_btn = null;
        tender_offlinecc_card_10_btn = null;
        tender_offlinecc_card_11_btn = null;
        tender_offlinecc_card_12_btn = null;
        tender_offlicecc_title = null;
        tender_offlinecc_balance_label = null;
        tender_offlinecc_received_label = null;
        simpleReceipt = null;
        numPadLayout = null;
        tender_offlinecc_exitBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Only valid while onViewChangedNotifier_ is the current notifier, which is why init_ is
        // called from inside onCreate's swap.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so mBalance is already set when the superclass creation
        // logic runs.
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        // Needs the activity, which is available here because onCreate runs after the fragment is
        // attached.
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged(this), which searches the contentView_ stored by onCreateView; it
        // must come after super.onViewCreated, in this order.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * For example builder().mBalance(12.5).build() yields a fragment whose onCreate sets mBalance
     * to 12.5.
     */
    public static IvyCardOfflinePaymentFragment_ .FragmentBuilder_ builder() {
        return new IvyCardOfflinePaymentFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings(value = { "unchecked" })
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the layout leaves its field null, which is why each listener below is
        // attached only after a null check.
        titleFrm = hasViews.internalFindViewById(R.id.titleFrm);
        tender_offlinecc_balance = hasViews.internalFindViewById(R.id.tender_offlinecc_balance);
        tender_offlinecc_received = hasViews.internalFindViewById(R.id.tender_offlinecc_received);
        tender_offlinecc_received_underline = hasViews.internalFindViewById(R.id.tender_offlinecc_received_underline);
        tender_offlinecc_card_1_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_1_btn);
        tender_offlinecc_card_2_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_2_btn);
        tender_offlinecc_card_3_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_3_btn);
        tender_offlinecc_card_4_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_4_btn);
        tender_offlinecc_card_5_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_5_btn);
        tender_offlinecc_card_6_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_6_btn);
        tender_offlinecc_card_7_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_7_btn);
        tender_offlinecc_card_8_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_8_btn);
        tender_offlinecc_card_9_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_9_btn);
        tender_offlinecc_card_10_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_10_btn);
        tender_offlinecc_card_11_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_11_btn);
        tender_offlinecc_card_12_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_12_btn);
        tender_offlicecc_title = hasViews.internalFindViewById(R.id.tender_offlicecc_title);
        tender_offlinecc_balance_label = hasViews.internalFindViewById(R.id.tender_offlinecc_balance_label);
        tender_offlinecc_received_label = hasViews.internalFindViewById(R.id.tender_offlinecc_received_label);
        simpleReceipt = hasViews.internalFindViewById(R.id.simpleReceipt);
        numPadLayout = hasViews.internalFindViewById(R.id.numPadLayout);
        tender_offlinecc_exitBtn = hasViews.internalFindViewById(R.id.tender_offlinecc_exitBtn);
        // The exit button is the only view here routed to onClickExitBtn.
        if (tender_offlinecc_exitBtn!= null) {
            tender_offlinecc_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickExitBtn(view);
                }

            }
            );
        }
        // Each of the twelve card buttons calls the same onClickAccept, and the clicked view is
        // the only value that differs between them.
        if (tender_offlinecc_card_1_btn!= null) {
            tender_offlinecc_card_1_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_2_btn!= null) {
            tender_offlinecc_card_2_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_3_btn!= null) {
            tender_offlinecc_card_3_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_4_btn!= null) {
            tender_offlinecc_card_4_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_5_btn!= null) {
            tender_offlinecc_card_5_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_6_btn!= null) {
            tender_offlinecc_card_6_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_7_btn!= null) {
            tender_offlinecc_card_7_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_8_btn!= null) {
            tender_offlinecc_card_8_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_9_btn!= null) {
            tender_offlinecc_card_9_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_10_btn!= null) {
            tender_offlinecc_card_10_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_11_btn!= null) {
            tender_offlinecc_card_11_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        if (tender_offlinecc_card_12_btn!= null) {
            tender_offlinecc_card_12_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IvyCardOfflinePaymentFragment_ .this.onClickAccept(view);
                }

            }
            );
        }
        // init() is called last, after every field is bound and every listener is set, so it can
        // rely on all view fields that the layout provides.
        init();
    }

    /**
     * Without arguments or without the key, mBalance keeps whatever value it already held; a value
     * stored as null by the builder arrives as null, and a non-Double serializable would throw
     * ClassCastException here.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_BALANCE_ARG)) {
                mBalance = ((Double) args_.getSerializable(M_BALANCE_ARG));
            }
        }
    }

    /**
     * Collects arguments in the args bundle inherited from FragmentBuilder and hands that bundle
     * to each fragment it builds.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<IvyCardOfflinePaymentFragment_ .FragmentBuilder_, IvyCardOfflinePaymentFragment>
    {


        @Override
        public IvyCardOfflinePaymentFragment build() {
            IvyCardOfflinePaymentFragment_ fragment_ = new IvyCardOfflinePaymentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the balance as a Serializable under M_BALANCE_ARG and returns this builder so
         * that calls can be chained before build().
         */
        public IvyCardOfflinePaymentFragment_ .FragmentBuilder_ mBalance(Double mBalance) {
            args.putSerializable(M_BALANCE_ARG, mBalance);
            return this;
        }

    }

}
