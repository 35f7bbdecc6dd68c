/*
 * Gives typed references to the five TextViews of the timecard_report_item_view layout, rooted in
 * a LinearLayout. The inflate methods inflate that layout unattached, add it to the parent only
 * when asked, and pass the root to bind. bind either builds the binding or throws a
 * NullPointerException naming the first view ID it cannot find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TimecardReportItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSubListDay;

    @NonNull
    public final TextView tvSubListHour;

    @NonNull
    public final TextView tvSubListIn;

    @NonNull
    public final TextView tvSubListOut;

    @NonNull
    public final TextView tvSubListType;

    /**
     * Private, reached only from bind after all five lookups return non-null views.
     */
    private TimecardReportItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubListDay,
            @NonNull TextView tvSubListHour, @NonNull TextView tvSubListIn, @NonNull TextView tvSubListOut,
            @NonNull TextView tvSubListType) {
        this.rootView = rootView;
        this.tvSubListDay = tvSubListDay;
        this.tvSubListHour = tvSubListHour;
        this.tvSubListIn = tvSubListIn;
        this.tvSubListOut = tvSubListOut;
        this.tvSubListType = tvSubListType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimecardReportItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimecardReportItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own root rather than the parent; attachToParent true needs a
        // non-null parent, otherwise addView throws.
        View root = inflater.inflate(R.layout.timecard_report_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimecardReportItemViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
        int id;
        missingId: {
            // id is updated before each lookup so that a break leaves the failing ID in it. For
            // example, a missing tv_sub_list_in view leaves id at R.id.tv_sub_list_in after the
            // day and hour lookups succeed.
            id = R.id.tv_sub_list_day;
            TextView tvSubListDay = ViewBindings.findChildViewById(rootView, id);
            if (tvSubListDay == null) {
                break missingId;
            }

            id = R.id.tv_sub_list_hour;
            TextView tvSubListHour = ViewBindings.findChildViewById(rootView, id);
            if (tvSubListHour == null) {
                break missingId;
            }

            id = R.id.tv_sub_list_in;
            TextView tvSubListIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSubListIn == null) {
                break missingId;
            }

            id = R.id.tv_sub_list_out;
            TextView tvSubListOut = ViewBindings.findChildViewById(rootView, id);
            if (tvSubListOut == null) {
                break missingId;
            }

            id = R.id.tv_sub_list_type;
            TextView tvSubListType = ViewBindings.findChildViewById(rootView, id);
            if (tvSubListType == null) {
                break missingId;
            }

            // Reached only if all five views were found; the unchecked cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new TimecardReportItemViewBinding((LinearLayout) rootView, tvSubListDay, tvSubListHour, tvSubListIn,
                    tvSubListOut, tvSubListType);
        }
        // Only the earliest missing view is reported, and its resource name replaces the numeric
        // ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
