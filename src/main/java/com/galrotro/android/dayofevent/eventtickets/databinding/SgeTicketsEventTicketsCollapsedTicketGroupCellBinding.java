/*
 * Binds a collapsed ticket group cell layout made of a top TextView, a bottom TextView and an
 * EventTicketsCollapsedTicketGroupIcon. inflate expands the layout into the given parent and
 * attaches it, then binds the parent itself, so getRoot returns that parent rather than a new
 * view. bind checks bottom_text, icon and top_text in that order and stops at the first one
 * absent.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupIcon;

public final class SgeTicketsEventTicketsCollapsedTicketGroupCellBinding implements ViewBinding {
    public final View rootView;
    public final TextView bottomText;
    public final EventTicketsCollapsedTicketGroupIcon icon;
    public final TextView topText;

    public SgeTicketsEventTicketsCollapsedTicketGroupCellBinding(View view, TextView bottomText, EventTicketsCollapsedTicketGroupIcon icon, TextView topText) {
        this.rootView = view;
        this.bottomText = bottomText;
        this.icon = icon;
        this.topText = topText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsCollapsedTicketGroupCellBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_cell, parent);
        return bind(parent);
    }

    @NonNull
    public static SgeTicketsEventTicketsCollapsedTicketGroupCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_text;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.icon;
            // The generic lookup result is checked against the declared type on assignment, so a
            // view with this id of another class throws ClassCastException rather than breaking
            // out.
            EventTicketsCollapsedTicketGroupIcon icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.top_text;
            TextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            return new SgeTicketsEventTicketsCollapsedTicketGroupCellBinding(rootView, bottomText, icon, topText);
        }
        // id holds whichever lookup failed, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
