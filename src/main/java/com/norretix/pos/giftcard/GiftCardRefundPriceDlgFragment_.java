/*
 * Adds dependency setup, layout inflation, view binding and the exit-button click handler on top
 * of GiftCardRefundPriceDlgFragment. onCreate temporarily installs this instance's own notifier so
 * that init_ registers the fragment as its view-changed listener. It then restores whatever
 * notifier was active before. After onCreateView stores the content view, onViewCreated fires the
 * notifier, which runs onViewChanged to look up the views and then call init(). onDestroyView
 * drops the view references again, and the nested builder creates instances carrying an argument
 * bundle.
 */
package com.norretix.pos.giftcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class GiftCardRefundPriceDlgFragment_
  extends GiftCardRefundPriceDlgFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier hands back the notifier that was active before, so the registration inside
    // init_ lands on this fragment's own notifier and the old one is put back once super.onCreate
    // has run.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    // Before onCreateView or after onDestroyView the content view is null, so every lookup made
    // then yields null instead of failing.
    View view = this.contentView_;
    if (view == null) {
      return null;
    }
    return (T)view.findViewById(id);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The superclass may build its own view; only when it returns null is the gift-card refund
    // layout inflated here, with attachToRoot false because the dialog attaches the view itself.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(R.layout.giftcard_refund_price_dlg_fragment, container, false);
    }
    return this.contentView_;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clearing the content view and bound widgets stops the fragment from holding the destroyed
    // hierarchy; the next onCreateView and onViewChanged pass binds them again.
    this.contentView_ = null;
    this.numPadLayout = null;
    this.tvTitle = null;
    this.openPriceLbl = null;
    this.openPrice = null;
  }
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.defaultApp = DefaultApp_.getInstance();
    // Uses getActivity(), so this relies on onCreate running while the fragment is attached.
    this.commonUtil = CommonUtil_.getInstance_(getActivity());
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  public <T> T getBean(Class<T> clazz)
  {
    // Beans are keyed by class; a class never passed to putBean gives null.
    return (T)this.beans_.get(clazz);
  }
  
  public <T> void putBean(Class<T> clazz, T bean)
  {
    this.beans_.put(clazz, bean);
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    // A missing id gives a null field, while an id bound to a different widget type throws
    // ClassCastException at the cast.
    this.numPadLayout = ((NumPadLayout)hasViews.internalFindViewById(R.id.numPadLayout));
    this.tvTitle = ((TextView)hasViews.internalFindViewById(R.id.tvTitle));
    this.openPriceLbl = ((TextView)hasViews.internalFindViewById(R.id.openPriceLbl));
    this.openPrice = ((TextView)hasViews.internalFindViewById(R.id.openPrice));
    View view_discountExitBtn = hasViews.internalFindViewById(R.id.discountExitBtn);
    // The exit button is optional in the layout; without it no click handler is set.
    if (view_discountExitBtn != null) {
      view_discountExitBtn.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          GiftCardRefundPriceDlgFragment_.this.onClickExitBtn();
        }
      });
    }
    // Runs last so init() sees every bound field.
    init();
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, GiftCardRefundPriceDlgFragment>
  {
    public GiftCardRefundPriceDlgFragment build()
    {
      GiftCardRefundPriceDlgFragment_ fragment_ = new GiftCardRefundPriceDlgFragment_();
      // The arguments are attached before the fragment is handed out.
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
