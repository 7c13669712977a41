/*
 * Binds the views of the tickets carousel fragment layout into one object, so callers reach them
 * through typed final fields instead of repeated lookups. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by id and passes them
 * to the constructor, which stores them. getRoot returns the root ConstraintLayout for fragment
 * code to use as its view. If any required child is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.R;

public final class SgTicketsCarouselFragmentBinding implements ViewBinding {
    /**
     * The layout's top-level view; bind casts the view it receives to this type.
     */
    public final ConstraintLayout rootView;

    public final ImageView closeButton;

    public final SgComposeView composeViewOverlay;

    public final GalroTroTextView date;

    public final GalroTroTextView eventInfo;

    public final GalroTroTextView ownershipText;

    public final RecyclerView recyclerTickets;

    /**
     * A ConstraintLayout found among the root's children by id, separate from rootView.
     */
    public final ConstraintLayout ticketsCarousel;

    public final SgComposeView ticketsPager;

    public final SgComposeView viewSellSendBar;

    public SgTicketsCarouselFragmentBinding(ConstraintLayout rootView,
                                            ImageView closeButton, SgComposeView composeViewOverlay,
                                            GalroTroTextView date, GalroTroTextView eventInfo,
                                            GalroTroTextView ownershipText, RecyclerView recyclerTickets,
                                            ConstraintLayout ticketsCarousel,
                                            SgComposeView ticketsPager, SgComposeView viewSellSendBar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.composeViewOverlay = composeViewOverlay;
        this.date = date;
        this.eventInfo = eventInfo;
        this.ownershipText = ownershipText;
        this.recyclerTickets = recyclerTickets;
        this.ticketsCarousel = ticketsCarousel;
        this.ticketsPager = ticketsPager;
        this.viewSellSendBar = viewSellSendBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and only then adds the root to the parent. LayoutInflater
     * returns the parent, not the inflated view, when it attaches itself, so this order makes bind
     * always receive the layout's own root. Passing the parent with false still lets its layout
     * params apply to the root.
     */
    @NonNull
    public static SgTicketsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sg_tickets_carousel_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgTicketsCarouselFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and breaks out of
        // this block, id still holds that view's id. For example, if close_button and
        // compose_view_overlay are found but date is not, the block exits with id equal to
        // R.id.date, and the six lookups after it never run.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.compose_view_overlay;
            SgComposeView composeViewOverlay = ViewBindings.findChildViewById(rootView, id);
            if (composeViewOverlay == null) {
                break missingId;
            }

            id = R.id.date;
            GalroTroTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.event_info;
            GalroTroTextView eventInfo = ViewBindings.findChildViewById(rootView, id);
            if (eventInfo == null) {
                break missingId;
            }

            id = R.id.ownership_text;
            GalroTroTextView ownershipText = ViewBindings.findChildViewById(rootView, id);
            if (ownershipText == null) {
                break missingId;
            }

            id = R.id.recycler_tickets;
            RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTickets == null) {
                break missingId;
            }

            id = R.id.tickets_carousel;
            ConstraintLayout ticketsCarousel = ViewBindings.findChildViewById(rootView, id);
            if (ticketsCarousel == null) {
                break missingId;
            }

            id = R.id.tickets_pager;
            SgComposeView ticketsPager = ViewBindings.findChildViewById(rootView, id);
            if (ticketsPager == null) {
                break missingId;
            }

            id = R.id.view_sell_send_bar;
            SgComposeView viewSellSendBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSellSendBar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the root view is not a ConstraintLayout.
            return new SgTicketsCarouselFragmentBinding((ConstraintLayout) rootView, closeButton,
                    composeViewOverlay, date, eventInfo, ownershipText, recyclerTickets, ticketsCarousel,
                    ticketsPager, viewSellSendBar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a name ending in id/date rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
