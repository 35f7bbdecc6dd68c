/*
 * Holds typed references to the views of the table_item layout so callers can reach each one
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new view to bind, or passes an already inflated view straight to bind.
 * bind looks up each required child by id in a fixed order and fails with a NullPointerException
 * naming the first one it cannot find. Only when all are present does it call the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TableItemBinding implements ViewBinding {
    /**
     * The view bind was given; getRoot returns it, and tableItemRoot refers to the same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView elapsedTime;

    @NonNull
    public final TextView inTime;

    @NonNull
    public final TextView menuName;

    @NonNull
    public final TextView plus;

    @NonNull
    public final TextView servingEmployee;

    @NonNull
    public final FrameLayout tableImage;

    /**
     * Not looked up by id: bind assigns the root itself here, so this field and getRoot are the
     * same FrameLayout.
     */
    @NonNull
    public final FrameLayout tableItemRoot;

    @NonNull
    public final View tableLine;

    @NonNull
    public final TextView tableName1;

    @NonNull
    public final TextView tableName2;

    @NonNull
    public final FrameLayout tableView1;

    @NonNull
    public final RelativeLayout tableView2;

    @NonNull
    public final TextView totalGuest;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private TableItemBinding(@NonNull FrameLayout rootView, @NonNull TextView amount,
            @NonNull TextView elapsedTime, @NonNull TextView inTime, @NonNull TextView menuName,
            @NonNull TextView plus, @NonNull TextView servingEmployee,
            @NonNull FrameLayout tableImage, @NonNull FrameLayout tableItemRoot,
            @NonNull View tableLine, @NonNull TextView tableName1, @NonNull TextView tableName2,
            @NonNull FrameLayout tableView1, @NonNull RelativeLayout tableView2,
            @NonNull TextView totalGuest) {
        this.rootView = rootView;
        this.amount = amount;
        this.elapsedTime = elapsedTime;
        this.inTime = inTime;
        this.menuName = menuName;
        this.plus = plus;
        this.servingEmployee = servingEmployee;
        this.tableImage = tableImage;
        this.tableItemRoot = tableItemRoot;
        this.tableLine = tableLine;
        this.tableName1 = tableName1;
        this.tableName2 = tableName2;
        this.tableView1 = tableView1;
        this.tableView2 = tableView2;
        this.totalGuest = totalGuest;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from the root's
        // layout_ attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the call returns the layout's own root
        // rather than the parent, which is the view bind must receive. The parent, when given,
        // still supplies layout params. Calling with attachToParent true and a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.table_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.amount;
            // findChildViewById searches the descendants of rootView, not rootView itself, so
            // every id looked up here must belong to a child. Its generic return is cast to the
            // declared type, so a view with this id but another class throws ClassCastException
            // instead of giving null.
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.elapsedTime;
            TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
            if (elapsedTime == null) {
                break missingId;
            }

            id = R.id.inTime;
            TextView inTime = ViewBindings.findChildViewById(rootView, id);
            if (inTime == null) {
                break missingId;
            }

            id = R.id.menuName;
            TextView menuName = ViewBindings.findChildViewById(rootView, id);
            if (menuName == null) {
                break missingId;
            }

            id = R.id.plus;
            TextView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            id = R.id.servingEmployee;
            TextView servingEmployee = ViewBindings.findChildViewById(rootView, id);
            if (servingEmployee == null) {
                break missingId;
            }

            id = R.id.tableImage;
            FrameLayout tableImage = ViewBindings.findChildViewById(rootView, id);
            if (tableImage == null) {
                break missingId;
            }

            // The root cannot be found through findChildViewById, so it is cast directly. A root
            // that is not a FrameLayout throws ClassCastException here, but only once the seven
            // lookups before it have succeeded.
            FrameLayout tableItemRoot = (FrameLayout) rootView;

            id = R.id.tableLine;
            View tableLine = ViewBindings.findChildViewById(rootView, id);
            if (tableLine == null) {
                break missingId;
            }

            id = R.id.tableName1;
            TextView tableName1 = ViewBindings.findChildViewById(rootView, id);
            if (tableName1 == null) {
                break missingId;
            }

            id = R.id.tableName2;
            TextView tableName2 = ViewBindings.findChildViewById(rootView, id);
            if (tableName2 == null) {
                break missingId;
            }

            id = R.id.tableView1;
            FrameLayout tableView1 = ViewBindings.findChildViewById(rootView, id);
            if (tableView1 == null) {
                break missingId;
            }

            id = R.id.tableView2;
            RelativeLayout tableView2 = ViewBindings.findChildViewById(rootView, id);
            if (tableView2 == null) {
                break missingId;
            }

            id = R.id.totalGuest;
            TextView totalGuest = ViewBindings.findChildViewById(rootView, id);
            if (totalGuest == null) {
                break missingId;
            }

            return new TableItemBinding((FrameLayout) rootView, amount, elapsedTime, inTime,
                    menuName, plus, servingEmployee, tableImage, tableItemRoot, tableLine,
                    tableName1, tableName2, tableView1, tableView2, totalGuest);
        }
        // Example: if amount is present but elapsedTime is not, id still holds R.id.elapsedTime,
        // and the message ends with that id's resource name in package:type/entry form, ending in
        // id/elapsedTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
