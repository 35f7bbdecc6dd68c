/*
 * Wires SalonSalesCouponLayout to its layout resource and shared services. The constructors call
 * init_, which assigns defaultApp, commonUtil and netManager and registers the view with its own
 * notifier. The first onFinishInflate inflates the layout, and the notifier then triggers
 * onViewChanged, which binds views and click handlers and calls init. applyCouponItem and
 * reloadCouponUsedList are overridden to run on the UI thread, so calls from the search callback
 * update views there.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.models.api.BaseCouponSimple;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalonSalesCouponLayout_ extends SalonSalesCouponLayout implements HasViews, OnViewChangedListener {

  /**
   * Ensures inflation happens only once, even though build calls onFinishInflate itself.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SalonSalesCouponLayout_(Context context) {
    super(context);
    init_();
  }

  public SalonSalesCouponLayout_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static SalonSalesCouponLayout build(Context context) {
    SalonSalesCouponLayout_ instance = new SalonSalesCouponLayout_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflating into this view and then notifying is what runs onViewChanged.
      inflate(getContext(), R.layout.salon_sales_coupon_layout, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // The notifier is swapped in so the registration goes to this instance, and the previous one
    // is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    defaultApp = DefaultApp_.getInstance();
    commonUtil = CommonUtil_.getInstance_(getContext());
    netManager = NetManager_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static SalonSalesCouponLayout build(Context context, AttributeSet attrs) {
    SalonSalesCouponLayout_ instance = new SalonSalesCouponLayout_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    llUsedCoupon = hasViews.internalFindViewById(R.id.llUsedCoupon);
    customerCouponSearchBtn = ((Button) hasViews.internalFindViewById(R.id.customerCouponSearchBtn));
    swipBtn = ((Button) hasViews.internalFindViewById(R.id.swipBtn));
    etCardNo = ((EditText) hasViews.internalFindViewById(R.id.etCardNo));
    View view_btnBack = hasViews.internalFindViewById(R.id.btnBack);
    // Each handler is attached only if its view exists in the layout.
    if (view_btnBack!= null) {
      view_btnBack.setOnClickListener(new View.OnClickListener(){
          @Override
          public
          void onClick(android.view.View view) {
            SalonSalesCouponLayout_.this.onClickBtnBack();
          }
      }
      );
    }
    if (customerCouponSearchBtn!= null) {
      customerCouponSearchBtn.setOnClickListener(new View.OnClickListener(){
          @Override
          public
          void onClick(android.view.View view) {
            SalonSalesCouponLayout_.this.onClickBtnCustomerCouponSearch();
          }
      }
      );
    }
    if (swipBtn!= null) {
      swipBtn.setOnClickListener(new View.OnClickListener(){
          @Override
          public
          void onClick(android.view.View view) {
            SalonSalesCouponLayout_.this.onClickBtnSwip();
          }
      }
      );
    }
    // Called after binding so that usedCouponList exists before any refresh.
    init();
  }

  @Override
  public void applyCouponItem(final BaseCouponSimple couponSimple) {
    // Hands the base method to the UI thread with no delay.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        SalonSalesCouponLayout_.super.applyCouponItem(couponSimple);
      }
    }
    , 0L);
  }

  @Override
  public void reloadCouponUsedList() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        SalonSalesCouponLayout_.super.reloadCouponUsedList();
      }
    }
    , 0L);
  }

}
