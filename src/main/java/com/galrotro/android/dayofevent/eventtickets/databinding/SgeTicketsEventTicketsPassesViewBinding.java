package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the passes view, with an icon and four text fields.
 */
public final class SgeTicketsEventTicketsPassesViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView body;
    public final ImageView icon;
    public final TextView label;
    public final TextView notes;
    public final TextView quantity;

    /**
     * body, label, notes and quantity are all TextView, so they must be passed in exactly this
     * order or the labels silently swap.
     */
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
}
