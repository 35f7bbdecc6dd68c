/*
 * Builds the kitchen memo group view from R.layout.setmenu_group_new_view and binds its heading
 * labels and member grid into the fields it inherits. Either build method makes the instance and
 * calls onFinishInflate itself. That call inflates the layout once and fires this view's notifier,
 * which runs onViewChanged to look up the children. Until that happens the inherited view fields
 * are null, so the instance should come from build or from XML inflation.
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

public final class KitchenmemoGrpNewView_
  extends KitchenmemoGrpNewView
  implements HasViews, OnViewChangedListener
{

  /**
   * Set on the first onFinishInflate, so later calls skip the inflate and the rebinding and only
   * reach the superclass.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public KitchenmemoGrpNewView_(Context context) {
    super(context);
    init_();
  }

  public KitchenmemoGrpNewView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static KitchenmemoGrpNewView build(Context context, AttributeSet attrs) {
    KitchenmemoGrpNewView_ instance = new KitchenmemoGrpNewView_(context, attrs);
    // Calling onFinishInflate here is what inflates and binds the children, because a view made
    // with new is never inflated from XML.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.setmenu_group_new_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Makes this view's own notifier the current one so the registration below lands on it, then
    // restores the previous notifier so views being built around this one keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Fetches the CommonUtil_ instance for this context into the inherited field.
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

  public static KitchenmemoGrpNewView build(Context context) {
    KitchenmemoGrpNewView_ instance = new KitchenmemoGrpNewView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Reached only through the notifier in onFinishInflate. Each lookup returns null if the
    // inflated layout has no such id.
    setLevelName = ((TextView) hasViews.internalFindViewById(R.id.setLevelName));
    totalSelectableCount = ((TextView) hasViews.internalFindViewById(R.id.totalSelectableCount));
    selectionDivider = ((TextView) hasViews.internalFindViewById(R.id.selectionDivider));
    currentSelectedCount = ((TextView) hasViews.internalFindViewById(R.id.currentSelectedCount));
    gridSetMember = ((GridView) hasViews.internalFindViewById(R.id.gridSetMember));
  }

}
