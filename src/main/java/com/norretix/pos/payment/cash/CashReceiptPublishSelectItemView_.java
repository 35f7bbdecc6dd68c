/*
 * Subclass that inflates tender_void_payment_item into this row and binds its four view fields.
 * Each constructor installs a private notifier just long enough to register this object and assign
 * defaultApp, then restores the previous notifier. Inflation in onFinishInflate fires that
 * notifier, which runs onViewChanged to look up the fields. The static build methods call
 * onFinishInflate themselves, because a view created in code is not inflated from XML and would
 * otherwise never receive that call.
 */
package com.norretix.pos.payment.cash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashReceiptPublishSelectItemView_
  extends CashReceiptPublishSelectItemView
  implements HasViews, OnViewChangedListener
{

  /**
   * Set on the first onFinishInflate so a later call neither inflates the layout a second time nor
   * adds duplicate children.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CashReceiptPublishSelectItemView_(Context context) {
    super(context);
    init_();
  }

  public CashReceiptPublishSelectItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static CashReceiptPublishSelectItemView build(Context context, AttributeSet attrs) {
    CashReceiptPublishSelectItemView_ instance = new CashReceiptPublishSelectItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflates with this as the parent, so the layout's views become children of this
      // LinearLayout and internalFindViewById can find them.
      inflate(getContext(), R.layout.tender_void_payment_item, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // The super call runs every time, after the children have been added.
    super.onFinishInflate();
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    defaultApp = DefaultApp_.getInstance();
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Searches only this view's own subtree.
    return ((T) findViewById(id));
  }

  public static CashReceiptPublishSelectItemView build(Context context) {
    CashReceiptPublishSelectItemView_ instance = new CashReceiptPublishSelectItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public void onViewChanged(HasViews hasViews) {
    payment_type = ((TextView) hasViews.internalFindViewById(R.id.payment_type));
    payamt = ((TextView) hasViews.internalFindViewById(R.id.payamt));
    payment_icon = ((ImageView) hasViews.internalFindViewById(R.id.payment_icon));
    payment_type_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.payment_type_frm));
  }

}
