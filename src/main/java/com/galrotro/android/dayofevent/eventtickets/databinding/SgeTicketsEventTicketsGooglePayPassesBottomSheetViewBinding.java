/*
 * Binds a bottom sheet layout whose root is a ConstraintLayout holding a RecyclerView. Unlike the
 * parent-taking inflate methods, this one inflates with no parent and no attachment. The caller
 * receives a detached root through getRoot and must add it to a view hierarchy itself.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.eventtickets.R;

public final class SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
    }

    public static SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding inflate(LayoutInflater layoutInflater) {
        // With a null root the inflater returns the layout's own top view, and no parent layout
        // params are generated for it.
        View inflate = layoutInflater.inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view, (ViewGroup) null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
            // ClassCastException.
            return new SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding((ConstraintLayout) inflate, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
