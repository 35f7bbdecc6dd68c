/*
 * Subclass of MenuLayout that builds the menu panel and binds its views. Construction runs init_,
 * which fills the injected helpers and adapters. The first onFinishInflate inflates
 * order_right_contents_menu into this view and fires the notifier. That notification reaches
 * onViewChanged, which copies the inflated children into the inherited fields and attaches click
 * and touch listeners. Three loader methods are overridden to change where the parent's logic
 * runs: getMenuItemUI and getMenuItemUIPager post it to the UI thread, while getMenuItemThread
 * runs it as a background task.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.RecyclerViewEx;
import com.norretix.pos.view.ViewPager2Ex;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuLayout_ extends MenuLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation and view binding happen at most once, even when onFinishInflate is reached
     * both from build and from a layout inflater.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier; init_ installs it as the current notifier so that this instance
     * registers with it rather than with another view's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Layout-inflater constructor: helpers are injected here, but views are bound only later, in
     * onFinishInflate.
     */
    public MenuLayout_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    /**
     * Code constructor; a view made this way gets no onFinishInflate from an inflater, so callers
     * should go through build.
     */
    public MenuLayout_(Context context, OrderBaseFragment orderBaseFragment, String kioskMode)
    {
        super(context, orderBaseFragment, kioskMode);
        init_();
    }

    /**
     * Calls onFinishInflate itself so the returned layout already has its children inflated and
     * its fields bound.
     */
    public static MenuLayout build(Context context, OrderBaseFragment orderBaseFragment, String kioskMode)
    {
        MenuLayout_ menulayout
            = new MenuLayout_(context, orderBaseFragment, kioskMode);
        menulayout.onFinishInflate();
        return menulayout;
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            // The flag is set before inflating, so a nested call during inflation cannot inflate a
            // second time.
            alreadyInflated_ = true;
            inflate(getContext(), com.norretix.pos.R.layout.order_right_contents_menu, this);
            // Calls onViewChanged with this as the HasViews source, after the children exist, so
            // the lookups there can succeed.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Reached on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

    private void init_()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers with whichever notifier is installed at this moment, which is this instance's,
        // so the notify in onFinishInflate reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        // Both adapters are created with this view's context and a null root fragment.
        modifiermenuListAdapter = ModifierGrpBaseListAdapter_.getInstance_(getContext(), null);
        modifierAddpriceBaseListAdapter = ModifierAddpriceBaseListAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * The cast is unchecked, so the target type comes from the caller. A wrong type fails with
     * ClassCastException where the result is assigned.
     */
    public <T extends View> T internalFindViewById(int i)
    {
        return (T) findViewById(i);
    }

    public static MenuLayout build(Context context, AttributeSet attrs)
    {
        MenuLayout_ menulayout = new MenuLayout_(context, attrs);
        menulayout.onFinishInflate();
        return menulayout;
    }

    /**
     * Any id missing from the inflated layout leaves its field null. The listener blocks below
     * check for that before attaching.
     */
    public void onViewChanged(HasViews hasviews)
    {
        menuLayout = (LinearLayout)hasviews.internalFindViewById(R.id.menuLayout);
        setMenuLayout = (LinearLayout)hasviews.internalFindViewById(R.id.setMenuLayout);
        modifierMenuLayout = (LinearLayout)hasviews.internalFindViewById(R.id.modifierMenuLayout);
        menuGrpMvLeftBg = hasviews.internalFindViewById(R.id.menuGrpMvLeftBg);
        menuGrpMvRightBg = hasviews.internalFindViewById(R.id.menuGrpMvRightBg);
        menuItemMvLeftBg = hasviews.internalFindViewById(R.id.menuItemMvLeftBg);
        menuItemMvRightBg = hasviews.internalFindViewById(R.id.menuItemMvRightBg);
        viewMenuGrpLayout = (RecyclerViewEx)hasviews.internalFindViewById(R.id.viewMenuGrpLayout);
        viewMenuItemLayout = (ViewPager2Ex)hasviews.internalFindViewById(R.id.viewMenuItemLayout);
        _lDiscountUnitMv = (LinearLayout)hasviews.internalFindViewById(R.id.lDiscountUnitMv);
        _discountUnitMvLeftBg = (LinearLayout)hasviews.internalFindViewById(R.id.discountUnitMvLeftBg);
        _discountUnitMvRightBg = (LinearLayout)hasviews.internalFindViewById(R.id.discountUnitMvRightBg);
        _discountUnitMvLeft = (Button)hasviews.internalFindViewById(R.id.discountUnitMvLeft);
        _discountUnitMvRight = (Button)hasviews.internalFindViewById(R.id.discountUnitMvRight);
        setmenuListView = (ListView)hasviews.internalFindViewById(R.id.setmenuListView);
        modifiermenuListView = (ListView)hasviews.internalFindViewById(R.id.modifiermenuListView);
        modifierAddpriceListView = (ListView)hasviews.internalFindViewById(R.id.modifierAddpriceListView);
        // These four buttons are kept only as locals: they get listeners but are not stored in
        // fields.
        View view = hasviews.internalFindViewById(R.id.cancelSetmenuBtn);
        View view1 = hasviews.internalFindViewById(R.id.okSetmenuBtn);
        View view2 = hasviews.internalFindViewById(R.id.cancelModifierMenuBtn);
        View view3 = hasviews.internalFindViewById(R.id.okModifierMenuBtn);
        if (view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickCancelSetmenuBtn();
                }

            }
);
        if (view1 != null)
        {
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickOkSetmenuBtn();
                }

            }
);
        }
        if (view2 != null)
        {
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickCancelModifierMenuBtn();
                }

            }
);
            // Because the modifier button also has a touch listener, its handler's return value
            // decides the click. On Android, returning true from onTouch consumes the event, so
            // the click listener above never fires.
            view2.setOnTouchListener(new android.view.View.OnTouchListener() {

                public boolean onTouch(View view, MotionEvent motionevent)
                {
                    return onClickCancelModifierMenuBtn(view, motionevent);
                }

            }
);
        }
        if (view3 != null)
        {
            view3.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickOkModifierMenuBtn();
                }

            }
);
            view3.setOnTouchListener(new android.view.View.OnTouchListener() {

                public boolean onTouch(View view, MotionEvent motionevent)
                {
                    return onClickOkModifierMenuBtn(view, motionevent);
                }

            }
);
        }
        // The discount buttons are checked through their fields, since onViewChanged stored them
        // just above.
        if (_discountUnitMvRight != null)
        {
            _discountUnitMvRight.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickMvRight();
                }

            }
);
            _discountUnitMvRight.setOnTouchListener(new android.view.View.OnTouchListener() {

                public boolean onTouch(View view, MotionEvent motionevent)
                {
                    return onClickMvRight(view, motionevent);
                }

            }
);
        }
        if (_discountUnitMvLeft != null)
        {
            _discountUnitMvLeft.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickMvLeft();
                }

            }
);
            _discountUnitMvLeft.setOnTouchListener(new android.view.View.OnTouchListener() {

                public boolean onTouch(View view, MotionEvent motionevent)
                {
                    return onClickMvLeft(view, motionevent);
                }

            }
);
        }
    }

    /**
     * Posts the parent's implementation to the UI thread with no delay. The caller gets control
     * back at once, possibly before the UI has been built.
     */
    protected void getMenuItemUI()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                MenuLayout_.super.getMenuItemUI();
            }

        }
, 0L);
    }

    /**
     * The parameters are final so the Runnable can capture them and pass them unchanged to the
     * parent's method.
     */
    protected void getMenuItemUIPager(final FrameLayout menuItemLayout, final List<MenuItem> menuItemList, final View menuItemView)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                MenuLayout_.super.getMenuItemUIPager(menuItemLayout, menuItemList, menuItemView);
            }

        }
, 0L);
    }

    /**
     * Runs the parent's loading logic on a background thread under the task id
     * "menuLayout_getMenuItem" and returns immediately. Any UI updates it triggers have to go
     * through the UI-thread overrides above.
     */
    protected void getMenuItemThread(final String menuGrpCode, final int page)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("menuLayout_getMenuItem", 0L, "") {

            public void execute()
            {
                try
                {
                    MenuLayout_.super.getMenuItemThread(menuGrpCode, page);
                }
                catch (Throwable throwable)
                {
                    // Forwards any Throwable to the process's default uncaught handler, so a
                    // failure is not silently lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        }
);
    }


}
