/*
 * Subclass of CashPaymentFragment that supplies its AndroidAnnotations wiring: it reads the
 * balance argument, assigns the defaultApp and commonUtil beans, fills the view fields, attaches
 * click handlers and then calls the parent's init. During onCreate it installs its own
 * OnViewChangedNotifier so that init_ registers this object on it. onViewCreated later fires that
 * notifier, which runs onViewChanged against the content view kept from onCreateView.
 * onDestroyView clears the view references, and FragmentBuilder_ creates instances with the
 * balance stored in the arguments Bundle under M_BALANCE_ARG.
 */
package com.norretix.pos.payment.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashPaymentFragment_
  extends CashPaymentFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Bundle key shared by FragmentBuilder_.mBalance, which writes it, and injectFragmentArguments_,
   * which reads it back into mBalance.
   */
  public final static String M_BALANCE_ARG = "mBalance";
  /**
   * Notifier owned by this instance; only listeners registered while it is the current notifier
   * during onCreate are called when onViewCreated fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Root view kept from onCreateView; it is null before that and after onDestroyView, and
   * internalFindViewById returns null for every id while it is null.
   */
  private View contentView_;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier swaps the static current notifier and returns the old one, so the
    // registration in init_ lands on this fragment's notifier. The old notifier is restored after
    // super.onCreate, so components built later register on their own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so mBalance and the beans are already assigned when the parent's
    // onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Looks up ids only inside this fragment's own content view and returns null when there is
    // none; this is why onViewChanged null-checks each clickable view before adding a listener.
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view returned by the parent takes precedence; cash_payment_fragment is inflated only when
    // the parent returns null, with attachToRoot false because the fragment manager adds the view
    // to the container itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.cash_payment_fragment, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // The parent tears down first, then contentView_ and each bound view field are cleared, so a
    // fragment kept on the back stack holds no part of the old view tree until the next
    // onViewChanged fills the fields again.
    super.onDestroyView();
    this.contentView_ = null;
    this.titleFrm = null;
    this.llcashType = null;
    this.tender_cash_balanceTxt = null;
    this.tender_cash_receivedTxt = null;
    this.tender_cash_title = null;
    this.tender_cash_skey_1_btn = null;
    this.tender_cash_skey_2_btn = null;
    this.tender_cash_skey_3_btn = null;
    this.tender_cash_received_underline = null;
    this.tender_cash_cashunit_1_btn = null;
    this.tender_cash_cashunit_2_btn = null;
    this.tender_cash_cashunit_3_btn = null;
    this.tender_cash_cashunit_4_btn = null;
    this.tender_cash_cashunit_5_btn = null;
    this.tender_cash_cashunit_6_btn = null;
    this.tender_cash_cashunit_7_btn = null;
    this.tender_cash_cashunit_8_btn = null;
    this.tender_cash_cashunit_9_btn = null;
    this.tender_cash_cashunit_10_btn = null;
    this.tender_cash_cashunit_11_btn = null;
    this.tender_cash_cashunit_12_btn = null;
    this.tender_cash_smartkey_title = null;
    this.tender_cash_cashunit_title = null;
    this.tender_cash_receivedTxt_label = null;
    this.tender_cash_balanceTxt_label = null;
    this.simpleReceipt = null;
    this.cash_type_customer_btn = null;
    this.cash_type_business_btn = null;
    this.numPadLayout = null;
    this.cashTypeCheckBox = null;
    this.cashTypeTitle = null;
    this.cash_type_layout = null;
  }

  /**
   * All of this runs before any view exists: the listener registration needs the notifier
   * installed in onCreate, and the arguments and beans must be set before the parent's onCreate.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    defaultApp = DefaultApp_.getInstance();
    // getActivity is available here because onCreate only runs once the fragment is attached.
    commonUtil = CommonUtil_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState) ;
    // Fires the notifier set up in onCreate, so onViewChanged binds views only after onCreateView
    // has stored contentView_.
    onViewChangedNotifier_ .notifyViewChanged(this);
  }

  /**
   * Entry point for creating the fragment with arguments; for example,
   * builder().mBalance(1500.0).build() returns a CashPaymentFragment_ whose Bundle holds 1500.0
   * under the key "mBalance".
   */
  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  /**
   * Per-instance store behind BeanHolder: getBean returns null for a class that was never passed
   * to putBean, and putBean replaces an earlier bean of the same class.
   */
  private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object >();

  public<T >T getBean(Class<T > clazz) {
    return ((T) beans_.get(clazz));
  }

  public<T >void putBean(Class<T > clazz, T bean) {
    beans_.put(clazz, bean);
  }

  /**
   * Binds every view field by id, then attaches click listeners, and calls the parent's init last
   * so init sees all fields already set. Because onViewCreated fires this each time a view is
   * created, init runs again whenever the view is recreated.
   */
  public void onViewChanged(HasViews hasViews) {
    titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
    llcashType = ((LinearLayout) hasViews.internalFindViewById(R.id.llcashType));
    tender_cash_balanceTxt = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_balanceTxt));
    tender_cash_receivedTxt = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_receivedTxt));
    tender_cash_title = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_title));
    tender_cash_skey_1_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_skey_1_btn));
    tender_cash_skey_2_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_skey_2_btn));
    tender_cash_skey_3_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_skey_3_btn));
    // Kept as a plain View with no cast, so a view of any type with this id is accepted.
    tender_cash_received_underline = hasViews.internalFindViewById(R.id.tender_cash_received_underline);
    tender_cash_cashunit_1_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_1_btn));
    tender_cash_cashunit_2_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_2_btn));
    tender_cash_cashunit_3_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_3_btn));
    tender_cash_cashunit_4_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_4_btn));
    tender_cash_cashunit_5_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_5_btn));
    tender_cash_cashunit_6_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_6_btn));
    tender_cash_cashunit_7_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_7_btn));
    tender_cash_cashunit_8_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_8_btn));
    tender_cash_cashunit_9_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_9_btn));
    tender_cash_cashunit_10_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_10_btn));
    tender_cash_cashunit_11_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_11_btn));
    tender_cash_cashunit_12_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_12_btn));
    tender_cash_smartkey_title = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_smartkey_title));
    tender_cash_cashunit_title = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_cashunit_title));
    tender_cash_receivedTxt_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_receivedTxt_label));
    tender_cash_balanceTxt_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_balanceTxt_label));
    simpleReceipt = ((ToggleButton) hasViews.internalFindViewById(R.id.simpleReceipt));
    cash_type_customer_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.cash_type_customer_btn));
    cash_type_business_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.cash_type_business_btn));
    numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
    // Field and id names differ here: cashTypeCheckBox is bound to R.id.cashType and cashTypeTitle
    // to R.id.txtCashType.
    cashTypeCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cashType));
    cashTypeTitle = ((TextView) hasViews.internalFindViewById(R.id.txtCashType));
    cash_type_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.cash_type_layout));
    // The exit button has no field; it is looked up only to attach its click handler.
    View view_tender_cash_exitBtn = hasViews.internalFindViewById(R.id.tender_cash_exitBtn);
    // Each listener is attached only when its view exists in the layout, so a layout without that
    // id is skipped instead of throwing.
    if (view_tender_cash_exitBtn!= null) {
      view_tender_cash_exitBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickExitBtn(view);
        }
      }
      );
    }
    // A tap on the llcashType container goes to checkCashType, which takes no view argument.
    if (llcashType!= null) {
      llcashType.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.checkCashType();
        }
      }
      );
    }
    // The three skey buttons share onClickNumPad, which receives the clicked view and must tell
    // the buttons apart by that view.
    if (tender_cash_skey_1_btn!= null) {
      tender_cash_skey_1_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickNumPad(view);
        }
      }
      );
    }
    if (tender_cash_skey_2_btn!= null) {
      tender_cash_skey_2_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickNumPad(view);
        }
      }
      );
    }
    if (tender_cash_skey_3_btn!= null) {
      tender_cash_skey_3_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickNumPad(view);
        }
      }
      );
    }
    // All twelve cashunit buttons share onClickCashUnit and likewise pass the clicked view so the
    // handler can tell which one was pressed.
    if (tender_cash_cashunit_1_btn!= null) {
      tender_cash_cashunit_1_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_2_btn!= null) {
      tender_cash_cashunit_2_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_3_btn!= null) {
      tender_cash_cashunit_3_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_4_btn!= null) {
      tender_cash_cashunit_4_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_5_btn!= null) {
      tender_cash_cashunit_5_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_6_btn!= null) {
      tender_cash_cashunit_6_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_7_btn!= null) {
      tender_cash_cashunit_7_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_8_btn!= null) {
      tender_cash_cashunit_8_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_9_btn!= null) {
      tender_cash_cashunit_9_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_10_btn!= null) {
      tender_cash_cashunit_10_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_11_btn!= null) {
      tender_cash_cashunit_11_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    if (tender_cash_cashunit_12_btn!= null) {
      tender_cash_cashunit_12_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CashPaymentFragment_.this.onClickCashUnit(view);
        }
      }
      );
    }
    this.init();
  }

  private void injectFragmentArguments_() {
    // With no arguments Bundle, or no entry under M_BALANCE_ARG, mBalance keeps the value it
    // already had.
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey(M_BALANCE_ARG)) {
        // The value was stored with putSerializable, so it is read with getSerializable and cast
        // to Double; a null passed to the builder still sets the key, so mBalance becomes null.
        mBalance = ((Double) args_.getSerializable(M_BALANCE_ARG));
      }
    }
  }

  /**
   * Collects arguments in the inherited args Bundle; build attaches that Bundle to a new
   * CashPaymentFragment_, and injectFragmentArguments_ reads it in onCreate.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, CashPaymentFragment>
  {


    @Override
    public CashPaymentFragment build() {
      CashPaymentFragment_ fragment_ = new CashPaymentFragment_();
      // Arguments must be set before the fragment is attached, and setting them right after
      // construction keeps that order.
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Returns this so calls can be chained; calling it twice keeps only the last value.
     */
    public FragmentBuilder_ mBalance(Double mBalance) {
      args.putSerializable(CashPaymentFragment_.M_BALANCE_ARG, mBalance);
      return this;
    }

  }

}
