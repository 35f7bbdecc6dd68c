/*
 * Inflates the reservation layout into the view, binds the base class's view fields, and wires
 * their click listeners to the base handlers. The constructors register this instance with its own
 * OnViewChangedNotifier and inject the app and utility objects. After that, onFinishInflate
 * inflates the layout once and fires the notifier, which calls onViewChanged to look up each view
 * by id. Views built in code must go through build(), which calls onFinishInflate by hand, because
 * the framework calls it only when it inflates the view from XML.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TableReservationView_ extends TableReservationView implements HasViews, OnViewChangedListener {

  /**
   * Keeps the layout from being inflated twice when onFinishInflate runs again, for example after
   * build() has already called it.
   */
  private boolean alreadyInflated_ = false;

  /**
   * Per-instance notifier. Listeners registered in init_ are tied to it, and it reaches only this
   * view's onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public TableReservationView_(Context context) {
      super(context);
      init_();
  }

  public TableReservationView_(Context context, AttributeSet attrs) {
      super(context, attrs);
      init_();
  }

  /**
   * Calling onFinishInflate here means the views are bound and their listeners set before the
   * caller gets the instance.
   */
  public static TableReservationView build(Context context) {
      TableReservationView_ instance = new TableReservationView_(context);
      instance.onFinishInflate();
      return instance;
  }

  @Override
  public void onFinishInflate() {
      // On the first pass, the layout's children are added to this view and then the notifier
      // makes each listener look them up.
      if (!alreadyInflated_) {
          alreadyInflated_ = true;
          inflate(getContext(), R.layout.table_reservation_item, this);
          onViewChangedNotifier_.notifyViewChanged(this);
      }
      // The super call runs on every invocation, even when inflation is skipped.
      super.onFinishInflate();
  }

  private void init_() {
      // The notifier is global while registration runs. This instance's notifier is swapped in so
      // registerOnViewChangedListener attaches to it, and the previous one is restored afterwards
      // so other views keep theirs.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // These are the only places that assign defaultApp and commonUtil, so onClickOkBtn depends
      // on this subclass having built the instance.
      defaultApp = DefaultApp_.getInstance();
      commonUtil = CommonUtil_.getInstance_(getContext());
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings({
      "unchecked",
      "TypeParameterUnusedInFormals"
  })
  @Override
  public <T extends View> T internalFindViewById(int id) {
      // The unchecked cast puts the type check on the caller. A wrong cast fails only when the
      // result is used as that type.
      return (T) findViewById(id);
  }

  public static TableReservationView build(Context context, AttributeSet attrs) {
      TableReservationView_ instance = new TableReservationView_(context, attrs);
      instance.onFinishInflate();
      return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
      reservationTxt = (TextView) hasViews.internalFindViewById(R.id.reservationTxt);
      reservationLine1 = hasViews.internalFindViewById(R.id.reservationLine1);
      reservationLine2 = hasViews.internalFindViewById(R.id.reservationLine2);
      adultBtn = (Button) hasViews.internalFindViewById(R.id.adultBtn);
      cName = (EditText) hasViews.internalFindViewById(R.id.cName);
      cNameTxt = (TextView) hasViews.internalFindViewById(R.id.cNameTxt);
      cPhone = (EditText) hasViews.internalFindViewById(R.id.cPhone);
      cPhoneTxt = (TextView) hasViews.internalFindViewById(R.id.cPhoneTxt);
      cancelBtn = (Button) hasViews.internalFindViewById(R.id.cancelBtn);
      childrenBtn = (Button) hasViews.internalFindViewById(R.id.childrenBtn);
      dateDay = (TextView) hasViews.internalFindViewById(R.id.dateDay);
      dateHour = (Spinner) hasViews.internalFindViewById(R.id.dateHour);
      dateMinute = (Spinner) hasViews.internalFindViewById(R.id.dateMinute);
      dateTxt = (TextView) hasViews.internalFindViewById(R.id.dateTxt);
      highChairBtn = (Button) hasViews.internalFindViewById(R.id.highChairBtn);
      memo = (EditText) hasViews.internalFindViewById(R.id.memo);
      memoTxt = (TextView) hasViews.internalFindViewById(R.id.memoTxt);
      okReservationBtn = (Button) hasViews.internalFindViewById(R.id.okReservationBtn);
      wheelChairBtn = (Button) hasViews.internalFindViewById(R.id.wheelChairBtn);
      // These views are kept local. They only need a listener, since the handlers tell them apart
      // by view id.
      View view_adultMinusBtn = hasViews.internalFindViewById(R.id.adultMinusBtn);
      View view_childrenMinusBtn = hasViews.internalFindViewById(R.id.childrenMinusBtn);
      View view_wheelChairMinusBtn = hasViews.internalFindViewById(R.id.wheelChairMinusBtn);
      View view_highChairMinusBtn = hasViews.internalFindViewById(R.id.highChairMinusBtn);
      View view_adultPlusBtn = hasViews.internalFindViewById(R.id.adultPlusBtn);
      View view_childrenPlusBtn = hasViews.internalFindViewById(R.id.childrenPlusBtn);
      View view_wheelChairPlusBtn = hasViews.internalFindViewById(R.id.wheelChairPlusBtn);
      View view_highChairPlusBtn = hasViews.internalFindViewById(R.id.highChairPlusBtn);
      View view_cancelReservationBtn = hasViews.internalFindViewById(R.id.cancelReservationBtn);
      // Each view is looked up once. An id missing from the layout leaves its field null and gets
      // no listener, instead of failing here.
      if (dateDay != null) {
          dateDay.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickDateDay();
              }
          });
      }
      // All four minus views share onClickMinusButton, which picks the counter from the view's id.
      // The plus views below work the same way.
      if (view_adultMinusBtn != null) {
          view_adultMinusBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickMinusButton(view);
              }
          });
      }
      if (view_childrenMinusBtn != null) {
          view_childrenMinusBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickMinusButton(view);
              }
          });
      }
      if (view_wheelChairMinusBtn != null) {
          view_wheelChairMinusBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickMinusButton(view);
              }
          });
      }
      if (view_highChairMinusBtn != null) {
          view_highChairMinusBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickMinusButton(view);
              }
          });
      }
      if (view_adultPlusBtn != null) {
          view_adultPlusBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickPlusButton(view);
              }
          });
      }
      if (view_childrenPlusBtn != null) {
          view_childrenPlusBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickPlusButton(view);
              }
          });
      }
      if (view_wheelChairPlusBtn != null) {
          view_wheelChairPlusBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickPlusButton(view);
              }
          });
      }
      if (view_highChairPlusBtn != null) {
          view_highChairPlusBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickPlusButton(view);
              }
          });
      }
      // The label buttons double as reset controls: a tap zeroes their own counter through
      // onClickResetButton.
      if (adultBtn != null) {
          adultBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickResetButton(view);
              }
          });
      }
      if (childrenBtn != null) {
          childrenBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickResetButton(view);
              }
          });
      }
      if (wheelChairBtn != null) {
          wheelChairBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickResetButton(view);
              }
          });
      }
      if (highChairBtn != null) {
          highChairBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickResetButton(view);
              }
          });
      }
      if (okReservationBtn != null) {
          okReservationBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickOkBtn();
              }
          });
      }
      // The cancel handler is attached to cancelReservationBtn. The cancelBtn field is bound above
      // but gets no listener here.
      if (view_cancelReservationBtn != null) {
          view_cancelReservationBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  TableReservationView_.this.onClickCancelBtn();
              }
          });
      }
  }

}
