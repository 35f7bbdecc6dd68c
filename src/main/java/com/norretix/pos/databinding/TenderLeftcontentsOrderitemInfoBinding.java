/*
 * Holds references to the views of the tender_leftcontents_orderitem_info layout, including a
 * ListView and two buttons inside a total-due frame. Both inflate overloads lead to bind, which
 * finds the nine required children by ID in a fixed order and passes them to the private
 * constructor. A missing child makes bind throw instead of returning. The instance keeps only
 * these final references and the root LinearLayout.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TenderLeftcontentsOrderitemInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tenderItemnameTitle;

    /**
     * The ListView is only located here. Supplying its adapter and items is left to the caller.
     */
    @NonNull
    public final ListView tenderListView;

    @NonNull
    public final TextView tenderPriceTitle;

    @NonNull
    public final TextView tenderQtyTitle;

    @NonNull
    public final LinearLayout tenderTitleFrm;

    @NonNull
    public final Button tenderTotalDueBtn;

    @NonNull
    public final LinearLayout tenderTotalDueFrm;

    @NonNull
    public final Button tenderTotalDueLabelBtn;

    @NonNull
    public final TextView tenderUnitPriceTitle;

    /**
     * Private. bind is the sole caller and ensures every argument is non-null.
     */
    private TenderLeftcontentsOrderitemInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tenderItemnameTitle, @NonNull ListView tenderListView,
            @NonNull TextView tenderPriceTitle, @NonNull TextView tenderQtyTitle,
            @NonNull LinearLayout tenderTitleFrm, @NonNull Button tenderTotalDueBtn,
            @NonNull LinearLayout tenderTotalDueFrm, @NonNull Button tenderTotalDueLabelBtn,
            @NonNull TextView tenderUnitPriceTitle) {
        this.rootView = rootView;
        this.tenderItemnameTitle = tenderItemnameTitle;
        this.tenderListView = tenderListView;
        this.tenderPriceTitle = tenderPriceTitle;
        this.tenderQtyTitle = tenderQtyTitle;
        this.tenderTitleFrm = tenderTitleFrm;
        this.tenderTotalDueBtn = tenderTotalDueBtn;
        this.tenderTotalDueFrm = tenderTotalDueFrm;
        this.tenderTotalDueLabelBtn = tenderTotalDueLabelBtn;
        this.tenderUnitPriceTitle = tenderUnitPriceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without parent-derived layout params, so the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static TenderLeftcontentsOrderitemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TenderLeftcontentsOrderitemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, and attachment happens below,
        // so parent serves only for layout params. With attachToParent true and parent null, the
        // addView call throws.
        View root = inflater.inflate(R.layout.tender_leftcontents_orderitem_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TenderLeftcontentsOrderitemInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the current lookup so the failure message names the first missing view in this
        // order. For example, if only tender_totalDueFrm is absent, the six lookups before it
        // succeed and id is left at R.id.tender_totalDueFrm.
        missingId: {
            id = R.id.tender_ItemnameTitle;
            TextView tenderItemnameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tenderItemnameTitle == null) {
                break missingId;
            }

            id = R.id.tender_ListView;
            // The result is assigned to ListView, so a view of another type with this ID fails
            // with ClassCastException rather than the missing-view error.
            ListView tenderListView = ViewBindings.findChildViewById(rootView, id);
            if (tenderListView == null) {
                break missingId;
            }

            id = R.id.tender_PriceTitle;
            TextView tenderPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tenderPriceTitle == null) {
                break missingId;
            }

            id = R.id.tender_QtyTitle;
            TextView tenderQtyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tenderQtyTitle == null) {
                break missingId;
            }

            id = R.id.tender_TitleFrm;
            LinearLayout tenderTitleFrm = ViewBindings.findChildViewById(rootView, id);
            if (tenderTitleFrm == null) {
                break missingId;
            }

            id = R.id.tender_totalDue_btn;
            Button tenderTotalDueBtn = ViewBindings.findChildViewById(rootView, id);
            if (tenderTotalDueBtn == null) {
                break missingId;
            }

            id = R.id.tender_totalDueFrm;
            LinearLayout tenderTotalDueFrm = ViewBindings.findChildViewById(rootView, id);
            if (tenderTotalDueFrm == null) {
                break missingId;
            }

            id = R.id.tender_totalDue_label_btn;
            Button tenderTotalDueLabelBtn = ViewBindings.findChildViewById(rootView, id);
            if (tenderTotalDueLabelBtn == null) {
                break missingId;
            }

            id = R.id.tender_UnitPriceTitle;
            TextView tenderUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tenderUnitPriceTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new TenderLeftcontentsOrderitemInfoBinding((LinearLayout) rootView,
                    tenderItemnameTitle, tenderListView, tenderPriceTitle, tenderQtyTitle,
                    tenderTitleFrm, tenderTotalDueBtn, tenderTotalDueFrm, tenderTotalDueLabelBtn,
                    tenderUnitPriceTitle);
        }
        // Converts the numeric ID into its resource name for a readable message. The exception
        // that follows propagates out of both inflate overloads as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
