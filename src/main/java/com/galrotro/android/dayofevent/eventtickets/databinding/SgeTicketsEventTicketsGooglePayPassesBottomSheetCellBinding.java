/*
 * Binds a bottom sheet cell holding one GalroTroButton. inflate does the whole job inline: it
 * expands the layout into the given parent with attachment, looks up the button beneath that
 * parent and builds the binding with the parent as root.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.eventtickets.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding implements ViewBinding {
    public final View rootView;
    public final GalroTroButton button;

    public SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding(View view, GalroTroButton button) {
        this.rootView = view;
        this.button = button;
    }

    public static SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent skips everything and falls through to the final throw.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell, viewGroup);
            // The explicit cast means a view with this id that is not a GalroTroButton throws
            // ClassCastException instead of reaching the missing-id throw.
            GalroTroButton galroTroButton = (GalroTroButton) ViewBindings.findChildViewById(viewGroup, R.id.button);
            if (galroTroButton != null) {
                return new SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding(viewGroup, galroTroButton);
            }
            // Reached when no button is found; the message gives the id's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(R.id.button)));
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
