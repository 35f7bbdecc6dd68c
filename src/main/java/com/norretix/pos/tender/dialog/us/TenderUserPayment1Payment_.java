/*
 * Binds the TenderUserPayment1Payment dialog to its layout and arguments through
 * AndroidAnnotations' view-change notifications. onCreate installs this fragment's notifier while
 * init_ registers the fragment as listener, reads the balance argument and fetches the app and
 * utility instances. onCreateView inflates tender_userpayment1_payment unless the parent supplies
 * a view; onViewCreated then fires onViewChanged, which looks up every widget, wires the exit
 * button and calls init(). FragmentBuilder_ creates instances with the balance stored as a
 * serializable argument, and onDestroyView drops all view references.
 */
package com.norretix.pos.tender.dialog.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class TenderUserPayment1Payment_
      extends TenderUserPayment1Payment
      implements BeanHolder, HasViews, OnViewChangedListener
{

   /**
    * Key under which FragmentBuilder_ stores the balance and injectFragmentArguments_ reads it
    * back.
    */
   public static final String BALANCE_ARG = "_balance";
   /**
    * Root view from onCreateView; it is null before that call and after onDestroyView, which makes
    * internalFindViewById return null.
    */
   private View contentView_;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
   /**
    * Per-fragment bean registry for getBean and putBean, keyed by class.
    */
   private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Swaps in this fragment's notifier so that registerOnViewChangedListener in init_ attaches
      // to it, then puts the previous notifier back once onCreate is done.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
            replaceNotifier(onViewChangedNotifier_);
      // Runs before super.onCreate so _balance and the helpers are already set when the parent's
      // onCreate runs.
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   public <T
         extends View> T internalFindViewById(int id) {
      View view = contentView_;
      if (view == null) {
         return null;
      }
      return ((T) view.findViewById(id));
   }

   /**
    * The parent's view wins if it returns one; a null result triggers inflation of this dialog's
    * layout without attaching it to the container.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      contentView_ = super.onCreateView(inflater, container, savedInstanceState);
      if (contentView_ == null) {
         contentView_ = inflater.inflate(R.layout.tender_userpayment1_payment, container, false);
      }
      return contentView_;
   }

   /**
    * Clears every bound widget so the fragment holds no views once they are destroyed;
    * onViewChanged binds them again on the next view creation.
    */
   public void onDestroyView() {
      super.onDestroyView();
      contentView_ = null;
      titleFrm = null;
      tender_user_payment1_balance = null;
      tender_user_payment1_received = null;
      tender_user_payment1_received_underline = null;
      tender_user_payment1_title = null;
      tender_user_payment1_balance_label = null;
      tender_user_payment1_received_label = null;
      numPadLayout = null;
   }

   private void init_(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      injectFragmentArguments_();
      _defaultApp = DefaultApp_.getInstance();
      // CommonUtil is fetched for the activity attached at creation time.
      _commonUtil = CommonUtil_.getInstance_(getActivity());
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Triggers onViewChanged on this fragment, since it registered itself on this notifier in
      // init_.
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static TenderUserPayment1Payment_.FragmentBuilder_ builder() {
      return new TenderUserPayment1Payment_.FragmentBuilder_();
   }

   @SuppressWarnings("unchecked")
   public <T> T getBean(Class<T> classBeans) {
      return ((T) beans_.get(classBeans));
   }

   public <T> void putBean(Class<T> classBean, T bean) {
      beans_.put(classBean, bean);
   }

   public void onViewChanged(HasViews hasViews) {
      titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
      tender_user_payment1_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment1_balance));
      tender_user_payment1_received = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment1_received));
      // Kept as a plain View, unlike the TextView casts around it.
      tender_user_payment1_received_underline = hasViews.internalFindViewById(R.id.tender_user_payment1_received_underline);
      tender_user_payment1_title = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment1_title));
      tender_user_payment1_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment1_balance_label));
      tender_user_payment1_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_user_payment1_received_label));
      numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
      {
         View view = hasViews.internalFindViewById(R.id.tender_user_payment1_exitBtn);
         // A layout without the exit button simply gets no click handler.
         if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {


               public void onClick(View view) {
                  TenderUserPayment1Payment_.this.onClickExitBtn(view);
               }

            });
         }
      }
      // Runs after all widgets are bound, so init() can use numPadLayout and the text views.
      init();
   }

   private void injectFragmentArguments_() {
      Bundle args_ = getArguments();
      // Without arguments or without the key, _balance keeps its previous value.
      if (args_!= null) {
         if (args_.containsKey(BALANCE_ARG)) {
            _balance = ((Double) args_.getSerializable(BALANCE_ARG));
         }
      }
   }

   public static class FragmentBuilder_
         extends FragmentBuilder<TenderUserPayment1Payment_.FragmentBuilder_, TenderUserPayment1Payment>
   {


      public TenderUserPayment1Payment build() {
         TenderUserPayment1Payment_ fragment_ = new TenderUserPayment1Payment_();
         // args is the Bundle filled by _balance(), so the balance travels with the fragment as
         // its arguments.
         fragment_.setArguments(args);
         return fragment_;
      }

      public TenderUserPayment1Payment_.FragmentBuilder_ _balance(Double _balance) {
         args.putSerializable(BALANCE_ARG, _balance);
         return this;
      }

   }

}
