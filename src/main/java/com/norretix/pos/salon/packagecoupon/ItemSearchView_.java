/*
 * Builds the item search view either from XML, through the two-argument constructor, or in code
 * through the build methods, which call onFinishInflate themselves. Each constructor registers
 * this instance on its own notifier and fetches the DefaultApp_ instance. onFinishInflate then
 * inflates item_search_view into the view and fires the notifier. onViewChanged then binds
 * btnSearch, etSearch and lvSearch, wires the button and list clicks, and calls init last. Until
 * that point the view fields are null.
 */
package com.norretix.pos.salon.packagecoupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.salon.IndexableListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the item search layout, binds the search box, button and list, and then
 * calls init.
 */
public final class ItemSearchView_
    extends ItemSearchView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate so a second call neither inflates nor binds again.
     */
    private boolean alreadyInflated_ = false;

    public ItemSearchView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Used for XML inflation; the framework then calls onFinishInflate itself.
     */
    public ItemSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Passes attrs through to the view, the way inflation from XML would.
     */
    public static ItemSearchView build(Context context, AttributeSet attrs) {
        ItemSearchView_ instance = new ItemSearchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflates and binds only once, whether onFinishInflate comes from build or from XML
        // inflation.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_search_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set at construction, before any view exists, so init can use it once the views are
        // bound.
        defaultApp = DefaultApp_.getInstance();
        // Restores the notifier that was active before, so later registrations elsewhere don't
        // land on this view's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view and its children.
        return ((T) findViewById(id));
    }

    public static ItemSearchView build(Context context) {
        ItemSearchView_ instance = new ItemSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        btnSearch = ((Button) hasViews.internalFindViewById(R.id.btnSearch));
        etSearch = ((EditText) hasViews.internalFindViewById(R.id.etSearch));
        lvSearch = ((IndexableListView) hasViews.internalFindViewById(R.id.lvSearch));
        // A layout without btnSearch just gets no click handling instead of failing.
        if (btnSearch!= null) {
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every button click calls onClickBtnSearch.
                    onClickBtnSearch();
                }
            });
        }
        // Without the list in the layout, no item click listener is set.
        if (lvSearch!= null) {
            // A list click passes only the position; listViewItemClicked ignores header rows.
            lvSearch.setOnItemClickListener(((android.widget.AdapterView<?> _parent, android.view.View _view, int _position, long _id)->listViewItemClicked(_position)));
        }
        // init needs the bound views, so it must stay after all lookups and listeners.
        init();
    }

}
