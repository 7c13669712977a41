/*
 * Binds a grouped banner cell made of three TextViews and a CardView swatch. inflate attaches the
 * layout to the given parent and then binds that parent, so the parent serves as root. bind looks
 * up count, seats, swatch and text in that order and builds the binding only when all four exist.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsGroupedBannerCellBinding implements ViewBinding {
    public final View rootView;
    public final TextView count;
    public final TextView seats;
    public final CardView swatch;
    public final TextView text;

    public SgeTicketsEventTicketsGroupedBannerCellBinding(View view, TextView count, TextView seats, CardView swatch, TextView text) {
        this.rootView = view;
        this.count = count;
        this.seats = seats;
        this.swatch = swatch;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsGroupedBannerCellBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects null explicitly, since @NonNull has no run-time effect.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views under parent, so the children bind looks
        // for are found beneath parent.
        inflater.inflate(R.layout.sge_tickets_event_tickets_grouped_banner_cell, parent);
        return bind(parent);
    }

    @NonNull
    public static SgeTicketsEventTicketsGroupedBannerCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.seats;
            TextView seats = ViewBindings.findChildViewById(rootView, id);
            if (seats == null) {
                break missingId;
            }

            id = R.id.swatch;
            // Three of the four views are TextViews, so the id, not the type, decides which field
            // each one lands in.
            CardView swatch = ViewBindings.findChildViewById(rootView, id);
            if (swatch == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new SgeTicketsEventTicketsGroupedBannerCellBinding(rootView, count, seats, swatch, text);
        }
        // Example: with count and seats found but swatch absent, the break leaves id at
        // R.id.swatch, so the message names swatch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
