/*
 * Binds a passes view holding four TextViews and an ImageView. Only bind is provided, so the
 * caller supplies a root it inflated or found elsewhere. bind looks up body, icon, label, notes
 * and quantity beneath it in that order. The binding is built only when all five exist, and
 * getRoot then returns the root passed in.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsPassesViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView body;
    public final ImageView icon;
    public final TextView label;
    public final TextView notes;
    public final TextView quantity;

    public SgeTicketsEventTicketsPassesViewBinding(View view, TextView body, ImageView icon, TextView label, TextView notes, TextView quantity) {
        this.rootView = view;
        this.body = body;
        this.icon = icon;
        this.label = label;
        this.notes = notes;
        this.quantity = quantity;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsPassesViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.icon;
            // If a view with id icon is not an ImageView, the assignment throws ClassCastException
            // instead of breaking out.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.notes;
            TextView notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }

            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }

            return new SgeTicketsEventTicketsPassesViewBinding(rootView, body, icon, label, notes, quantity);
        }
        // Example: with body, icon and label found but notes missing, id stays at R.id.notes,
        // which the message then names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
