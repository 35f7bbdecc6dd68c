/*
 * Builds KitchenmemoGrpView by inflating R.layout.setmenu_group_view into it and binding the
 * heading labels and member grid that its init uses. Both build methods construct the instance and
 * call onFinishInflate directly. That call inflates the layout once and notifies this view's
 * notifier, which calls onViewChanged to assign the fields. init must come after this step, or it
 * reads null fields.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KitchenmemoGrpView_
  extends KitchenmemoGrpView
  implements HasViews, OnViewChangedListener
{

  /**
   * Becomes true on the first onFinishInflate, so a repeated call neither inflates the layout
   * again nor rebinds the fields.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public KitchenmemoGrpView_(Context context) {
    super(context);
    init_();
  }

  public KitchenmemoGrpView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static KitchenmemoGrpView build(Context context, AttributeSet attrs) {
    KitchenmemoGrpView_ instance = new KitchenmemoGrpView_(context, attrs);
    // A view made with new is not inflated from XML, so this manual call is what creates and binds
    // its children.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.setmenu_group_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this instance's notifier only for the registration, then puts back the one that was
    // current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Stores the CommonUtil_ instance for this context in the inherited commonUtil field.
    commonUtil = CommonUtil_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings({
      "unchecked",
      "TypeParameterUnusedInFormals"
  })
  public <T extends View> T internalFindViewById(int id) {
    return (T)findViewById(id);
  }

  public static KitchenmemoGrpView build(Context context) {
    KitchenmemoGrpView_ instance = new KitchenmemoGrpView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Runs from the notifier once the layout is inflated; an id missing from the layout yields a
    // null field.
    setLevelName = ((TextView) hasViews.internalFindViewById(R.id.setLevelName));
    totalSelectableCount = ((TextView) hasViews.internalFindViewById(R.id.totalSelectableCount));
    selectionDivider = ((TextView) hasViews.internalFindViewById(R.id.selectionDivider));
    currentSelectedCount = ((TextView) hasViews.internalFindViewById(R.id.currentSelectedCount));
    gridSetMember = ((GridView) hasViews.internalFindViewById(R.id.gridSetMember));
  }

}
