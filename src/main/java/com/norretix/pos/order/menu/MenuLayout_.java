/*
 * Binds and wires up the right-hand menu content view defined by MenuLayout. Both constructors
 * call init_ to supply the app, utility and modifier adapter dependencies. The build factories
 * then force onFinishInflate, which inflates the menu layout once and triggers onViewChanged to
 * fill the view fields and attach click handlers. Three overrides control threading:
 * getMenuItemThread runs the parent's work on a background executor, while getMenuItemUI and
 * getMenuItemUIPager post the parent's code to the UI thread. View fields stay null until
 * onFinishInflate has run, so an instance must come from build or XML inflation before use.
 */
package com.norretix.pos.order.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.order.OrderBaseFragment;
import com.norretix.pos.order.menu.toppingmenu.ModifierAddPriceAdapter_;
import com.norretix.pos.order.menu.toppingmenu.ModifierGroupAdapter_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.RecyclerViewEx;
import com.norretix.pos.view.ViewPager2Ex;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 우측 컨텐츠부
 *
 */
public final class MenuLayout_
        extends MenuLayout
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and the views are bound only once, even
     * when build calls it and the framework may call it again after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier; init_ registers this view as its listener, so notifyViewChanged here
     * reaches onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MenuLayout_(Context context, OrderBaseFragment fragment, String busiSection) {
        super(context, fragment, busiSection);
        init_();
    }

    /**
     * Instances created in code are never passed through an XML inflater, so onFinishInflate is
     * called here to make the child views exist before the instance is returned.
     */
    public static MenuLayout build(Context context, OrderBaseFragment fragment, String busiSection) {
        MenuLayout_ instance = new MenuLayout_(context, fragment, busiSection);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the root, so the layout's children become direct children
            // of this view.
            inflate(getContext(), R.layout.order_right_contents_menu, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the fields are bound, so its logic can use them.
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier as the current one so the following registration
        // attaches to it; the previous notifier is restored at the end so other views being set up
        // at the same time keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Dependencies are assigned here, before any view exists; the view fields are assigned
        // later in onViewChanged.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        modifiermenuListAdapter = ModifierGroupAdapter_.getInstance_(getContext(), null);
        modifierAddPriceAdapter = ModifierAddPriceAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static MenuLayout build(Context context, AttributeSet attrs) {
        MenuLayout_ instance = new MenuLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the assignment target decides T, so a wrong view type shows up as a
        // ClassCastException at the caller.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the declared field type, so a layout that uses a different widget
        // class for one of these ids fails here with ClassCastException.
        menuLayout = (LinearLayout) hasViews.internalFindViewById(R.id.menuLayout);
        setMenuLayout = (LinearLayout) hasViews.internalFindViewById(R.id.setMenuLayout);
        modifierMenuLayout = (LinearLayout) hasViews.internalFindViewById(R.id.modifierMenuLayout);
        menuGrpMvLeftBg = hasViews.internalFindViewById(R.id.menuGrpMvLeftBg);
        menuGrpMvRightBg = hasViews.internalFindViewById(R.id.menuGrpMvRightBg);
        menuItemMvLeftBg = hasViews.internalFindViewById(R.id.menuItemMvLeftBg);
        menuItemMvRightBg = hasViews.internalFindViewById(R.id.menuItemMvRightBg);
        viewMenuGrpLayout = (RecyclerViewEx) hasViews.internalFindViewById(R.id.viewMenuGrpLayout);
        viewMenuItemLayout = (ViewPager2Ex) hasViews.internalFindViewById(R.id.viewMenuItemLayout);
        _lDiscountUnitMv = (LinearLayout) hasViews.internalFindViewById(R.id.lDiscountUnitMv);
        _discountUnitMvLeftBg = (LinearLayout) hasViews.internalFindViewById(R.id.discountUnitMvLeftBg);
        _discountUnitMvRightBg = (LinearLayout) hasViews.internalFindViewById(R.id.discountUnitMvRightBg);
        _discountUnitMvLeft = (Button) hasViews.internalFindViewById(R.id.discountUnitMvLeft);
        _discountUnitMvRight = (Button) hasViews.internalFindViewById(R.id.discountUnitMvRight);
        setmenuListView = (ListView) hasViews.internalFindViewById(R.id.setmenuListView);
        modifiermenuListView = (ListView) hasViews.internalFindViewById(R.id.modifiermenuListView);
        modifierAddpriceListView = (ListView) hasViews.internalFindViewById(R.id.modifierAddpriceListView);
        // These four buttons are kept only as locals, because they are needed only to attach click
        // listeners.
        View view_cancelSetmenuBtn = hasViews.internalFindViewById(R.id.cancelSetmenuBtn);
        View view_okSetmenuBtn = hasViews.internalFindViewById(R.id.okSetmenuBtn);
        View view_cancelModifierMenuBtn = hasViews.internalFindViewById(R.id.cancelModifierMenuBtn);
        View view_okModifierMenuBtn = hasViews.internalFindViewById(R.id.okModifierMenuBtn);
        // A listener is attached only when its id exists in the inflated layout; a layout without
        // the button simply gets no handler.
        if (view_cancelSetmenuBtn != null) {
            view_cancelSetmenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickCancelSetmenuBtn();
                }
            });
        }
        if (view_okSetmenuBtn != null) {
            view_okSetmenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickOkSetmenuBtn();
                }
            });
        }
        if (view_cancelModifierMenuBtn != null) {
            view_cancelModifierMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickCancelModifierMenuBtn();
                }
            });
        }
        if (view_okModifierMenuBtn != null) {
            view_okModifierMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickOkModifierMenuBtn();
                }
            });
        }
        // The discount unit move buttons are also stored as fields, and their clicks route to
        // onClickMvRight and onClickMvLeft.
        if (_discountUnitMvRight != null) {
            _discountUnitMvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickMvRight();
                }
            });
        }
        if (_discountUnitMvLeft != null) {
            _discountUnitMvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickMvLeft();
                }
            });
        }
    }

    @Override
    public void getMenuItemUI() {
        // Posts the parent's getMenuItemUI to the main thread with zero delay so background code
        // can call it; MenuLayout_.super picks the parent method, whereas calling this override
        // again would repost forever.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MenuLayout_.super.getMenuItemUI();
            }
        }, 0L);
    }

    @Override
    protected void getMenuItemUIPager(final FrameLayout menuItemLayout, final List<MenuItem> menuItemList, final View view) {
        // Parameters are final so the runnable can capture them; the parent's pager code then runs
        // on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MenuLayout_.super.getMenuItemUIPager(menuItemLayout, menuItemList, view);
            }
        }, 0L);
    }

    @Override
    protected void getMenuItemThread(final String menuGrpCode, final int page) {
        // Queues the parent's getMenuItemThread on BackgroundExecutor under the id
        // "menuLayout_getMenuItem" with no delay, so the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("menuLayout_getMenuItem", 0L, "") {
            @Override
            public void execute() {
                try {
                    MenuLayout_.super.getMenuItemThread(menuGrpCode, page);
                } catch (Throwable e) {
                    // Any Throwable from the background work goes to the default uncaught
                    // exception handler, so it is reported like a crash rather than lost inside
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
