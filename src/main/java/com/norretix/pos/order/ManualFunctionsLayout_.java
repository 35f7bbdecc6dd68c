/*
 * Generated AndroidAnnotations subclass that inflates the function panel layout, injects the app
 * and utility singletons, and binds the view fields and click handlers. It also moves item loading
 * to a background executor and item rendering to the UI thread. Construction calls init_, which
 * registers this instance for view binding. onFinishInflate then inflates once and notifies, which
 * triggers onViewChanged. When creating it in code, build is used rather than the constructors,
 * since build runs onFinishInflate.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualFunctionsLayout_
  extends ManualFunctionsLayout
  implements HasViews, OnViewChangedListener
{
  /**
   * Set on the first onFinishInflate, so the layout is inflated and bound only once even if the
   * method runs again.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ManualFunctionsLayout_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public ManualFunctionsLayout_(Context context, String busiSection) {
    super(context, busiSection);
    init_();
  }

  /**
   * Forces onFinishInflate, which a view created in code would not otherwise receive.
   */
  public static ManualFunctionsLayout build(Context context, String busiSection) {
    ManualFunctionsLayout_ layout = new ManualFunctionsLayout_(context, busiSection);
    layout.onFinishInflate();
    return layout;
  }

  public void onFinishInflate() {
    if (!this.alreadyInflated_) {
      this.alreadyInflated_ = true;
      // Inflates into this view, then notifies the registered listener, which calls onViewChanged
      // to bind the fields.
      inflate(getContext(), R.layout.retail_order_right_contents_menu, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this instance's notifier so that registration targets it, then restores the
    // previous one so nested builds are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.defaultApp = DefaultApp_.getInstance();
    this.commonUtil = CommonUtil_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static ManualFunctionsLayout build(Context context, AttributeSet attrs) {
    ManualFunctionsLayout_ layout = new ManualFunctionsLayout_(context, attrs);
    layout.onFinishInflate();
    return layout;
  }

  /**
   * Any lookup may return null if the layout lacks that id; click listeners are attached only to
   * views that exist.
   */
  public void onViewChanged(HasViews hasViews) {
    this.menuGrpLayout = ((FrameLayout)hasViews.internalFindViewById(R.id.menuGrpLayout));
    this.menuItemLayout = ((FrameLayout)hasViews.internalFindViewById(R.id.menuItemLayout));
    this.menuLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.menuLayout));
    this.setMenuLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.setMenuLayout));
    this.modifierMenuLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.modifierMenuLayout));
    this.menuItemMvLeftBg = hasViews.internalFindViewById(R.id.menuItemMvLeftBg);
    this.menuItemMvRightBg = hasViews.internalFindViewById(R.id.menuItemMvRightBg);
    this.menuItemMvLeft = hasViews.internalFindViewById(R.id.menuItemMvLeft);
    this.menuItemMvRight = hasViews.internalFindViewById(R.id.menuItemMvRight);
    final View menuGrpMvLeft = hasViews.internalFindViewById(R.id.menuGrpMvLeft);
    View menuGrpMvRight = hasViews.internalFindViewById(R.id.menuGrpMvRight);
    final View cancelSetmenuBtn = hasViews.internalFindViewById(R.id.cancelSetmenuBtn);
    if (menuGrpMvLeft != null) {
      menuGrpMvLeft.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          ManualFunctionsLayout_.this.onClickItemGrpMvLeft();
        }
      });
    }if (menuGrpMvRight != null) {
      menuGrpMvRight.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          ManualFunctionsLayout_.this.onClickItemGrpMvRight();
        }
      });
    }if (this.menuItemMvLeft != null) {
      this.menuItemMvLeft.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          ManualFunctionsLayout_.this.onClickItemMvLeft();
        }
      });
    }if (this.menuItemMvRight != null) {
      this.menuItemMvRight.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          ManualFunctionsLayout_.this.onClickItemMvRight();
        }
      });
    }if (cancelSetmenuBtn != null)
      cancelSetmenuBtn.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          ManualFunctionsLayout_.this.onClickCancelSetmenuBtn();
        }
      });
  }

  protected void getMenuItemUI()
  {
    // Posts the base rebuild to the UI thread with no delay, because getMenuItemThread calls it
    // from a background thread.
    UiThreadExecutor.runTask("", new Runnable() {
      public void run() {
        ManualFunctionsLayout_.super.getMenuItemUI();
      }
    }
    , 0L);
  }

  protected void getMenuItemThread(final String menuGrpCode, final int page) {
    // Runs the base list building off the UI thread; the base method then calls getMenuItemUI,
    // which this class sends back to the UI thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("menuLayout_getMenuItem", 0L, "") {
      public void execute() {
        try {
          ManualFunctionsLayout_.super.getMenuItemThread(menuGrpCode, page);
        } catch (Throwable e) {
          // Hands any throwable to the default uncaught-exception handler instead of letting it
          // end with the task.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
