/*
 * Wraps the select_employee_dlg_fragment layout, giving typed access to fifteen employee name
 * toggles, left and right move buttons with their background frames, a name label and text, a
 * select button, an exit image, a title text and a title frame. The two inflate methods only
 * create the view tree and then defer to bind, which also accepts a view inflated elsewhere. bind
 * looks up all twenty-six children in one pass and creates the binding only if each one exists, so
 * callers can use every field without null checks. A binding keeps references to all these views
 * for as long as it is held.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * A view binding for the select_employee_dlg_fragment.xml layout file.
 */
public final class SelectEmployeeDlgFragmentBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts its argument to LinearLayout only after all twenty-six
     * lookups pass, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The move buttons and their background frames are separate fields; nothing in this class ties
     * a button to its frame, so code that changes one must reach the other through its own field.
     */
    @NonNull
    public final LinearLayout employeeMvFrm;

    @NonNull
    public final Button employeeMvLeft;

    @NonNull
    public final LinearLayout employeeMvLeftBg;

    @NonNull
    public final Button employeeMvRight;

    @NonNull
    public final LinearLayout employeeMvRightBg;

    /**
     * The fifteen name toggles are declared in string order of their names, so employeeName10 to
     * employeeName15 sit between employeeName1 and employeeName2; the number in the name, not the
     * position here, tells which toggle a field holds.
     */
    @NonNull
    public final ToggleButton employeeName1;

    @NonNull
    public final ToggleButton employeeName10;

    @NonNull
    public final ToggleButton employeeName11;

    @NonNull
    public final ToggleButton employeeName12;

    @NonNull
    public final ToggleButton employeeName13;

    @NonNull
    public final ToggleButton employeeName14;

    @NonNull
    public final ToggleButton employeeName15;

    @NonNull
    public final ToggleButton employeeName2;

    @NonNull
    public final ToggleButton employeeName3;

    @NonNull
    public final ToggleButton employeeName4;

    @NonNull
    public final ToggleButton employeeName5;

    @NonNull
    public final ToggleButton employeeName6;

    @NonNull
    public final ToggleButton employeeName7;

    @NonNull
    public final ToggleButton employeeName8;

    @NonNull
    public final ToggleButton employeeName9;

    @NonNull
    public final TextView employeeNameLbl;

    @NonNull
    public final TextView employeeNameTxt;

    /**
     * Found through R.id.select_cashdrawer_title, the same ID used by the cash drawer and user
     * mode layouts; each binding searches only below its own root, so this field holds the view
     * from this layout.
     */
    @NonNull
    public final TextView selectCashdrawerTitle;

    @NonNull
    public final Button selectEmployeeBtn;

    @NonNull
    public final ImageView selectEmployeeExitBtn;

    @NonNull
    public final LinearLayout titleFrm;

    /**
     * Parameters follow the same string order as the fields, for example employeeName1, then
     * employeeName10, then employeeName11; because all fifteen share one type, passing them in
     * numeric order would still compile and bind the wrong toggles without any error.
     */
    private SelectEmployeeDlgFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout employeeMvFrm, @NonNull Button employeeMvLeft,
            @NonNull LinearLayout employeeMvLeftBg, @NonNull Button employeeMvRight,
            @NonNull LinearLayout employeeMvRightBg, @NonNull ToggleButton employeeName1,
            @NonNull ToggleButton employeeName10, @NonNull ToggleButton employeeName11,
            @NonNull ToggleButton employeeName12, @NonNull ToggleButton employeeName13,
            @NonNull ToggleButton employeeName14, @NonNull ToggleButton employeeName15,
            @NonNull ToggleButton employeeName2, @NonNull ToggleButton employeeName3,
            @NonNull ToggleButton employeeName4, @NonNull ToggleButton employeeName5,
            @NonNull ToggleButton employeeName6, @NonNull ToggleButton employeeName7,
            @NonNull ToggleButton employeeName8, @NonNull ToggleButton employeeName9,
            @NonNull TextView employeeNameLbl, @NonNull TextView employeeNameTxt,
            @NonNull TextView selectCashdrawerTitle, @NonNull Button selectEmployeeBtn,
            @NonNull ImageView selectEmployeeExitBtn, @NonNull LinearLayout titleFrm) {
        this.rootView = rootView;
        this.employeeMvFrm = employeeMvFrm;
        this.employeeMvLeft = employeeMvLeft;
        this.employeeMvLeftBg = employeeMvLeftBg;
        this.employeeMvRight = employeeMvRight;
        this.employeeMvRightBg = employeeMvRightBg;
        this.employeeName1 = employeeName1;
        this.employeeName10 = employeeName10;
        this.employeeName11 = employeeName11;
        this.employeeName12 = employeeName12;
        this.employeeName13 = employeeName13;
        this.employeeName14 = employeeName14;
        this.employeeName15 = employeeName15;
        this.employeeName2 = employeeName2;
        this.employeeName3 = employeeName3;
        this.employeeName4 = employeeName4;
        this.employeeName5 = employeeName5;
        this.employeeName6 = employeeName6;
        this.employeeName7 = employeeName7;
        this.employeeName8 = employeeName8;
        this.employeeName9 = employeeName9;
        this.employeeNameLbl = employeeNameLbl;
        this.employeeNameTxt = employeeNameTxt;
        this.selectCashdrawerTitle = selectCashdrawerTitle;
        this.selectEmployeeBtn = selectEmployeeBtn;
        this.selectEmployeeExitBtn = selectEmployeeExitBtn;
        this.titleFrm = titleFrm;
    }

    /**
     * Returns the exact view that was handed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters and is not
     * attached.
     */
    @NonNull
    public static SelectEmployeeDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters, since false is always passed to the inflater;
     * attaching is done separately below, and attachToParent true needs a non-null parent because
     * addView is called on it.
     */
    @NonNull
    public static SelectEmployeeDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_employee_dlg_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the new root goes through the same lookups in bind.
        return bind(root);
    }

    /**
     * Lookups run in the constructor's argument order, and id always holds the ID being searched;
     * if, say, employee_name12 and titleFrm were both absent, the search stops at employee_name12
     * and only that name reaches the exception.
     */
    @NonNull
    public static SelectEmployeeDlgFragmentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.employeeMvFrm;
            LinearLayout employeeMvFrm = ViewBindings.findChildViewById(rootView, id);
            if (employeeMvFrm == null) {
                break missingId;
            }

            id = R.id.employeeMvLeft;
            Button employeeMvLeft = ViewBindings.findChildViewById(rootView, id);
            if (employeeMvLeft == null) {
                break missingId;
            }

            id = R.id.employeeMvLeftBg;
            LinearLayout employeeMvLeftBg = ViewBindings.findChildViewById(rootView, id);
            if (employeeMvLeftBg == null) {
                break missingId;
            }

            id = R.id.employeeMvRight;
            Button employeeMvRight = ViewBindings.findChildViewById(rootView, id);
            if (employeeMvRight == null) {
                break missingId;
            }

            id = R.id.employeeMvRightBg;
            LinearLayout employeeMvRightBg = ViewBindings.findChildViewById(rootView, id);
            if (employeeMvRightBg == null) {
                break missingId;
            }

            // The name toggle IDs use underscores while others such as employeeMvFrm do not, yet
            // every field name is camel case; when tracing a field back to the layout, go by the
            // ID used here, not the field name.
            id = R.id.employee_name1;
            ToggleButton employeeName1 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName1 == null) {
                break missingId;
            }

            id = R.id.employee_name10;
            ToggleButton employeeName10 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName10 == null) {
                break missingId;
            }

            id = R.id.employee_name11;
            ToggleButton employeeName11 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName11 == null) {
                break missingId;
            }

            id = R.id.employee_name12;
            ToggleButton employeeName12 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName12 == null) {
                break missingId;
            }

            id = R.id.employee_name13;
            ToggleButton employeeName13 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName13 == null) {
                break missingId;
            }

            id = R.id.employee_name14;
            ToggleButton employeeName14 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName14 == null) {
                break missingId;
            }

            id = R.id.employee_name15;
            ToggleButton employeeName15 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName15 == null) {
                break missingId;
            }

            id = R.id.employee_name2;
            ToggleButton employeeName2 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName2 == null) {
                break missingId;
            }

            id = R.id.employee_name3;
            ToggleButton employeeName3 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName3 == null) {
                break missingId;
            }

            id = R.id.employee_name4;
            ToggleButton employeeName4 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName4 == null) {
                break missingId;
            }

            id = R.id.employee_name5;
            ToggleButton employeeName5 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName5 == null) {
                break missingId;
            }

            id = R.id.employee_name6;
            ToggleButton employeeName6 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName6 == null) {
                break missingId;
            }

            id = R.id.employee_name7;
            ToggleButton employeeName7 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName7 == null) {
                break missingId;
            }

            id = R.id.employee_name8;
            ToggleButton employeeName8 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName8 == null) {
                break missingId;
            }

            id = R.id.employee_name9;
            ToggleButton employeeName9 = ViewBindings.findChildViewById(rootView, id);
            if (employeeName9 == null) {
                break missingId;
            }

            id = R.id.employeeNameLbl;
            TextView employeeNameLbl = ViewBindings.findChildViewById(rootView, id);
            if (employeeNameLbl == null) {
                break missingId;
            }

            id = R.id.employeeNameTxt;
            TextView employeeNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (employeeNameTxt == null) {
                break missingId;
            }

            id = R.id.select_cashdrawer_title;
            TextView selectCashdrawerTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectCashdrawerTitle == null) {
                break missingId;
            }

            id = R.id.selectEmployeeBtn;
            Button selectEmployeeBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectEmployeeBtn == null) {
                break missingId;
            }

            id = R.id.selectEmployeeExitBtn;
            ImageView selectEmployeeExitBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectEmployeeExitBtn == null) {
                break missingId;
            }

            id = R.id.titleFrm;
            LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
            if (titleFrm == null) {
                break missingId;
            }

            // Reached only after all twenty-six lookups have returned a view.
            return new SelectEmployeeDlgFragmentBinding((LinearLayout) rootView, employeeMvFrm,
                    employeeMvLeft, employeeMvLeftBg, employeeMvRight, employeeMvRightBg,
                    employeeName1, employeeName10, employeeName11, employeeName12, employeeName13,
                    employeeName14, employeeName15, employeeName2, employeeName3, employeeName4,
                    employeeName5, employeeName6, employeeName7, employeeName8, employeeName9,
                    employeeNameLbl, employeeNameTxt, selectCashdrawerTitle, selectEmployeeBtn,
                    selectEmployeeExitBtn, titleFrm);
        }
        // Converts the numeric ID into a full resource name of the form package:id/entry; the
        // String may share the label's name because Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null is what keeps bind's @NonNull result true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
