/*
 * Holds direct references to the views of the report_base_fragment layout: a FrameLayout root with
 * ten required children, including content and menu frames, a progress layout, previous and next
 * Buttons and a title row. The inflate overloads feed into bind, which finds every child by id
 * before the private constructor stores them. If any child is absent, the result is a
 * NullPointerException naming its id, and no binding is created.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * @Description 报表父界面
 */
@SuppressWarnings("all")
public final class ReportBaseFragmentBinding implements ViewBinding {
    /**
     * Private root, typed FrameLayout to match the cast in bind and exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout commandLayout;

    @NonNull
    public final FrameLayout contentsLayout;

    /**
     * Despite its name, this is held as a LinearLayout, so callers get layout methods here, not
     * Button ones.
     */
    @NonNull
    public final LinearLayout exitBtn;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final Button preBtn;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final FrameLayout reportMenuFrameLayout;

    @NonNull
    public final ImageView reportTitleImg;

    @NonNull
    public final LinearLayout reportTitleLayout;

    @NonNull
    public final TextView reportTitleTv;

    /**
     * Reachable only from bind, so every stored view has already been checked for null.
     */
    private ReportBaseFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout commandLayout,
            @NonNull FrameLayout contentsLayout, @NonNull LinearLayout exitBtn, @NonNull Button nextBtn,
            @NonNull Button preBtn, @NonNull RelativeLayout progressLayout,
            @NonNull FrameLayout reportMenuFrameLayout, @NonNull ImageView reportTitleImg,
            @NonNull LinearLayout reportTitleLayout, @NonNull TextView reportTitleTv) {
        this.rootView = rootView;
        this.commandLayout = commandLayout;
        this.contentsLayout = contentsLayout;
        this.exitBtn = exitBtn;
        this.nextBtn = nextBtn;
        this.preBtn = preBtn;
        this.progressLayout = progressLayout;
        this.reportMenuFrameLayout = reportMenuFrameLayout;
        this.reportTitleImg = reportTitleImg;
        this.reportTitleLayout = reportTitleLayout;
        this.reportTitleTv = reportTitleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the caller decides where getRoot() goes and which layout
     * params it receives.
     */
    @NonNull
    public static ReportBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called with no
     * check.
     */
    @NonNull
    public static ReportBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value as the inflated root instead of parent, so bind works on
        // the layout's own tree.
        View root = inflater.inflate(R.layout.report_base_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching, the root is already in parent by this point, and a failure in bind
        // leaves it there.
        return bind(root);
    }

    /**
     * Looks up the ten children in declaration order; the first null one decides the reported id,
     * even if later ones are missing too. A root that is not a FrameLayout fails at the cast only
     * after all lookups pass.
     */
    @NonNull
    public static ReportBaseFragmentBinding bind(@NonNull View rootView) {
        // Each lookup that fails records its id and leaves the block to report it.
        int id;
        // break missingId skips the return below and falls through to the error report after the
        // block; the block completes only by returning.
        missingId: {
            LinearLayout commandLayout = ViewBindings.findChildViewById(rootView, R.id.commandLayout);
            if (commandLayout == null) {
                id = R.id.commandLayout;
                break missingId;
            }
            FrameLayout contentsLayout = ViewBindings.findChildViewById(rootView, R.id.contentsLayout);
            if (contentsLayout == null) {
                id = R.id.contentsLayout;
                break missingId;
            }
            LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, R.id.exitBtn);
            if (exitBtn == null) {
                id = R.id.exitBtn;
                break missingId;
            }
            Button nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
            if (nextBtn == null) {
                id = R.id.nextBtn;
                break missingId;
            }
            Button preBtn = ViewBindings.findChildViewById(rootView, R.id.preBtn);
            if (preBtn == null) {
                id = R.id.preBtn;
                break missingId;
            }
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
            if (progressLayout == null) {
                id = R.id.progressLayout;
                break missingId;
            }
            FrameLayout reportMenuFrameLayout = ViewBindings.findChildViewById(rootView, R.id.reportMenuFrameLayout);
            if (reportMenuFrameLayout == null) {
                id = R.id.reportMenuFrameLayout;
                break missingId;
            }
            ImageView reportTitleImg = ViewBindings.findChildViewById(rootView, R.id.reportTitleImg);
            if (reportTitleImg == null) {
                id = R.id.reportTitleImg;
                break missingId;
            }
            LinearLayout reportTitleLayout = ViewBindings.findChildViewById(rootView, R.id.reportTitleLayout);
            if (reportTitleLayout == null) {
                id = R.id.reportTitleLayout;
                break missingId;
            }
            TextView reportTitleTv = ViewBindings.findChildViewById(rootView, R.id.reportTitleTv);
            if (reportTitleTv == null) {
                id = R.id.reportTitleTv;
                break missingId;
            }
            // All ten locals are known non-null here, because each null case left the block
            // earlier.
            return new ReportBaseFragmentBinding((FrameLayout) rootView, commandLayout, contentsLayout, exitBtn,
                    nextBtn, preBtn, progressLayout, reportMenuFrameLayout, reportTitleImg, reportTitleLayout,
                    reportTitleTv);
        }
        // Converts the recorded numeric id to its resource name, for example "…:id/exitBtn", so
        // the exception message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
