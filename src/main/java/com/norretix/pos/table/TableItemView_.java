/*
 * Extends the table tile view with wiring that fills in its helper objects and its view fields.
 * Each constructor runs init_, which temporarily installs this instance's notifier, registers the
 * view as its listener and assigns the preferences, app and helper objects, then restores the
 * previous notifier. When onFinishInflate runs, the table_item layout is inflated into the view
 * once, and the notifier then calls onViewChanged, which looks up each child view by id. The build
 * factories call onFinishInflate themselves for views created in code rather than from XML.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.models.api.OrderInfoResponse;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TableItemView_
    extends TableItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops the layout from being inflated a second time when onFinishInflate is called both by
     * build and by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TableItemView_(Context context) {
        super(context);
        init_();
    }

    public TableItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code never gets onFinishInflate from a layout inflater, so this call is
     * what inflates the children and binds the fields. Without it, every view field stays null.
     */
    public static TableItemView build(Context context, AttributeSet attrs) {
        TableItemView_ instance = new TableItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.table_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, even when the inflate step is skipped, so the superclass hook always
        // sees the bound fields.
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes registerOnViewChangedListener attach to this instance's notifier, and
        // restoring the previous one afterwards keeps an enclosing component's notifier in place.
        // Because super(...) has already returned, these fields are null for the whole superclass
        // constructor.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        printDataBind = PrintDataBind_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast, so a wrong target type only fails with ClassCastException
        // where the caller assigns the result.
        return ((T) findViewById(id));
    }

    public static TableItemView build(Context context) {
        TableItemView_ instance = new TableItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is absent from table_item, its field is left null instead of failing here.
        tableName1 = ((TextView) hasViews.internalFindViewById(R.id.tableName1));
        tableName2 = ((TextView) hasViews.internalFindViewById(R.id.tableName2));
        menuName = ((TextView) hasViews.internalFindViewById(R.id.menuName));
        amount = ((TextView) hasViews.internalFindViewById(R.id.amount));
        inTime = ((TextView) hasViews.internalFindViewById(R.id.inTime));
        elapsedTime = ((TextView) hasViews.internalFindViewById(R.id.elapsedTime));
        servingEmployee = ((TextView) hasViews.internalFindViewById(R.id.servingEmployee));
        totalGuest = ((TextView) hasViews.internalFindViewById(R.id.totalGuest));
        plus = ((TextView) hasViews.internalFindViewById(R.id.plus));
        tableItemRoot = ((FrameLayout) hasViews.internalFindViewById(R.id.tableItemRoot));
        tableView1 = ((FrameLayout) hasViews.internalFindViewById(R.id.tableView1));
        tableView2 = ((RelativeLayout) hasViews.internalFindViewById(R.id.tableView2));
        tableImage = ((FrameLayout) hasViews.internalFindViewById(R.id.tableImage));
    }

    @Override
    public void moveOrderFragment(final OrderInfoResponse result) {
        // Posts the superclass navigation to the UI thread with no delay and an empty id, so this
        // method may be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TableItemView_.super.moveOrderFragment(result);
            }

        }, 0L);
    }

}
