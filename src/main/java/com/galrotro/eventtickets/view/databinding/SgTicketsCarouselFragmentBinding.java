package com.galrotro.eventtickets.view.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the views of the tickets carousel layout. Every field is final and assigned once in the
 * constructor.
 */
public final class SgTicketsCarouselFragmentBinding {
    public final ConstraintLayout rootView;

    public final ImageView closeButton;

    public final SgComposeView composeViewOverlay;

    public final GalroTroTextView date;

    public final GalroTroTextView eventInfo;

    public final GalroTroTextView ownershipText;

    /**
     * Typed like rootView but passed in separately, so don't assume it is the root container.
     */
    public final ConstraintLayout ticketsCarousel;

    public final SgComposeView ticketsPager;

    public final SgComposeView viewSellSendBar;

    /**
     * Arguments are stored unchecked. Three of these views are SgComposeView hosts rather than
     * classic widgets.
     */
    public SgTicketsCarouselFragmentBinding(ConstraintLayout rootView,
                                            ImageView closeButton, SgComposeView composeViewOverlay,
                                            GalroTroTextView date, GalroTroTextView eventInfo,
                                            GalroTroTextView ownershipText, ConstraintLayout ticketsCarousel,
                                            SgComposeView ticketsPager, SgComposeView viewSellSendBar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.composeViewOverlay = composeViewOverlay;
        this.date = date;
        this.eventInfo = eventInfo;
        this.ownershipText = ownershipText;
        this.ticketsCarousel = ticketsCarousel;
        this.ticketsPager = ticketsPager;
        this.viewSellSendBar = viewSellSendBar;
    }

}
