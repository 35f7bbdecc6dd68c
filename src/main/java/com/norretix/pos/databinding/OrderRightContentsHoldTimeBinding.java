/*
 * Wraps the hold-time layout's root LinearLayout and keeps typed references to its twenty-one
 * required child views: eight text views, twelve toggle buttons named for 5 through 60 in steps of
 * 5, and a NumPadLayout_. Callers use either inflate overload, which builds the view tree and
 * passes its root to bind, or call bind directly on a tree inflated elsewhere. bind resolves every
 * child by id before it calls the private constructor, so any binding that exists has no null
 * field. The references are final, and getRoot returns the same root every time.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class OrderRightContentsHoldTimeBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
     * root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The text views come in value and label pairs, such as holdCurrentTime with
     * holdCurrentTimeLabel. The binding only holds them and never sets their text.
     */
    @NonNull
    public final TextView holdCurrentTime;

    @NonNull
    public final TextView holdCurrentTimeLabel;

    @NonNull
    public final TextView holdItemName;

    @NonNull
    public final TextView holdItemNameLabel;

    @NonNull
    public final TextView holdMinute;

    @NonNull
    public final TextView holdMinuteLabel;

    @NonNull
    public final TextView holdTime;

    @NonNull
    public final TextView holdTimeLabel;

    /**
     * There are twelve toggle buttons, one for each 5-minute step from 5 to 60. Nothing here links
     * them, so keeping only one checked is left to the code that uses the binding.
     */
    @NonNull
    public final ToggleButton min10Btn;

    @NonNull
    public final ToggleButton min15Btn;

    @NonNull
    public final ToggleButton min20Btn;

    @NonNull
    public final ToggleButton min25Btn;

    @NonNull
    public final ToggleButton min30Btn;

    @NonNull
    public final ToggleButton min35Btn;

    @NonNull
    public final ToggleButton min40Btn;

    @NonNull
    public final ToggleButton min45Btn;

    @NonNull
    public final ToggleButton min50Btn;

    @NonNull
    public final ToggleButton min55Btn;

    /**
     * min5Btn sits between min55Btn and min60Btn because the members follow the text order of
     * their names: after "min5", the character '5' sorts before 'B'. The constructor parameters
     * and the lookups in bind use the same order.
     */
    @NonNull
    public final ToggleButton min5Btn;

    @NonNull
    public final ToggleButton min60Btn;

    /**
     * findChildViewById returns this typed as NumPadLayout_, so the layout must declare that class
     * for the id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NumPadLayout_ numPadLayout;

    /**
     * Private, so bind is the only way to build an instance, and it receives only references that
     * have already been checked. Most parameters share a type, so reordering arguments in the call
     * would still compile but would swap views silently.
     */
    private OrderRightContentsHoldTimeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView holdCurrentTime, @NonNull TextView holdCurrentTimeLabel,
            @NonNull TextView holdItemName, @NonNull TextView holdItemNameLabel,
            @NonNull TextView holdMinute, @NonNull TextView holdMinuteLabel,
            @NonNull TextView holdTime, @NonNull TextView holdTimeLabel,
            @NonNull ToggleButton min10Btn, @NonNull ToggleButton min15Btn,
            @NonNull ToggleButton min20Btn, @NonNull ToggleButton min25Btn,
            @NonNull ToggleButton min30Btn, @NonNull ToggleButton min35Btn,
            @NonNull ToggleButton min40Btn, @NonNull ToggleButton min45Btn,
            @NonNull ToggleButton min50Btn, @NonNull ToggleButton min55Btn,
            @NonNull ToggleButton min5Btn, @NonNull ToggleButton min60Btn,
            @NonNull NumPadLayout_ numPadLayout) {
        this.rootView = rootView;
        this.holdCurrentTime = holdCurrentTime;
        this.holdCurrentTimeLabel = holdCurrentTimeLabel;
        this.holdItemName = holdItemName;
        this.holdItemNameLabel = holdItemNameLabel;
        this.holdMinute = holdMinute;
        this.holdMinuteLabel = holdMinuteLabel;
        this.holdTime = holdTime;
        this.holdTimeLabel = holdTimeLabel;
        this.min10Btn = min10Btn;
        this.min15Btn = min15Btn;
        this.min20Btn = min20Btn;
        this.min25Btn = min25Btn;
        this.min30Btn = min30Btn;
        this.min35Btn = min35Btn;
        this.min40Btn = min40Btn;
        this.min45Btn = min45Btn;
        this.min50Btn = min50Btn;
        this.min55Btn = min55Btn;
        this.min5Btn = min5Btn;
        this.min60Btn = min60Btn;
        this.numPadLayout = numPadLayout;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
     * layout-specific methods.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything; the caller adds getRoot to a view tree later.
     */
    @NonNull
    public static OrderRightContentsHoldTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRightContentsHoldTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching is
        // forced off here and done by addView below, because inflating with attach on would return
        // the parent instead of the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.order_right_contents_hold_time, parent, false);
        // When attachToParent is true, the caller must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderRightContentsHoldTimeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        // Ids are tried in the order below, so when several views are absent only the first
        // missing one is reported. For example, a layout lacking both min_5_btn and numPadLayout
        // reports min_5_btn.
        missingId: {
            id = R.id.hold_current_time;
            // findChildViewById searches all descendants of rootView, not only its direct
            // children, and yields null when no view carries the id.
            TextView holdCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (holdCurrentTime == null) {
                break missingId;
            }

            id = R.id.hold_current_time_label;
            TextView holdCurrentTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (holdCurrentTimeLabel == null) {
                break missingId;
            }

            id = R.id.hold_item_name;
            TextView holdItemName = ViewBindings.findChildViewById(rootView, id);
            if (holdItemName == null) {
                break missingId;
            }

            id = R.id.hold_item_name_label;
            TextView holdItemNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (holdItemNameLabel == null) {
                break missingId;
            }

            id = R.id.hold_minute;
            TextView holdMinute = ViewBindings.findChildViewById(rootView, id);
            if (holdMinute == null) {
                break missingId;
            }

            id = R.id.hold_minute_label;
            TextView holdMinuteLabel = ViewBindings.findChildViewById(rootView, id);
            if (holdMinuteLabel == null) {
                break missingId;
            }

            id = R.id.hold_time;
            TextView holdTime = ViewBindings.findChildViewById(rootView, id);
            if (holdTime == null) {
                break missingId;
            }

            id = R.id.hold_time_label;
            TextView holdTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (holdTimeLabel == null) {
                break missingId;
            }

            id = R.id.min_10_btn;
            ToggleButton min10Btn = ViewBindings.findChildViewById(rootView, id);
            if (min10Btn == null) {
                break missingId;
            }

            id = R.id.min_15_btn;
            ToggleButton min15Btn = ViewBindings.findChildViewById(rootView, id);
            if (min15Btn == null) {
                break missingId;
            }

            id = R.id.min_20_btn;
            ToggleButton min20Btn = ViewBindings.findChildViewById(rootView, id);
            if (min20Btn == null) {
                break missingId;
            }

            id = R.id.min_25_btn;
            ToggleButton min25Btn = ViewBindings.findChildViewById(rootView, id);
            if (min25Btn == null) {
                break missingId;
            }

            id = R.id.min_30_btn;
            ToggleButton min30Btn = ViewBindings.findChildViewById(rootView, id);
            if (min30Btn == null) {
                break missingId;
            }

            id = R.id.min_35_btn;
            ToggleButton min35Btn = ViewBindings.findChildViewById(rootView, id);
            if (min35Btn == null) {
                break missingId;
            }

            id = R.id.min_40_btn;
            ToggleButton min40Btn = ViewBindings.findChildViewById(rootView, id);
            if (min40Btn == null) {
                break missingId;
            }

            id = R.id.min_45_btn;
            ToggleButton min45Btn = ViewBindings.findChildViewById(rootView, id);
            if (min45Btn == null) {
                break missingId;
            }

            id = R.id.min_50_btn;
            ToggleButton min50Btn = ViewBindings.findChildViewById(rootView, id);
            if (min50Btn == null) {
                break missingId;
            }

            id = R.id.min_55_btn;
            ToggleButton min55Btn = ViewBindings.findChildViewById(rootView, id);
            if (min55Btn == null) {
                break missingId;
            }

            id = R.id.min_5_btn;
            ToggleButton min5Btn = ViewBindings.findChildViewById(rootView, id);
            if (min5Btn == null) {
                break missingId;
            }

            id = R.id.min_60_btn;
            ToggleButton min60Btn = ViewBindings.findChildViewById(rootView, id);
            if (min60Btn == null) {
                break missingId;
            }

            id = R.id.numPadLayout;
            NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
            if (numPadLayout == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout. A different root type throws
            // ClassCastException here even when every child was found.
            return new OrderRightContentsHoldTimeBinding((LinearLayout) rootView, holdCurrentTime,
                    holdCurrentTimeLabel, holdItemName, holdItemNameLabel, holdMinute,
                    holdMinuteLabel, holdTime, holdTimeLabel, min10Btn, min15Btn, min20Btn, min25Btn,
                    min30Btn, min35Btn, min40Btn, min45Btn, min50Btn, min55Btn, min5Btn, min60Btn,
                    numPadLayout);
        }
        // Reached only through a break. getResourceName turns the int id into its full name, in
        // the form package:id/entry, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, instead of returning a partly filled binding, is what lets every field
        // carry the non-null contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
