/*
 * Holds direct references to the views of a bottom sheet layout: a root ConstraintLayout, two
 * buttons, a content-loading progress bar and two text views. It has no inflate or bind method, so
 * whoever builds it must look up the views and pass them in.
 */
package com.galrotro.eventtickets.view.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleEditListingBottomSheetBinding {
    public final ConstraintLayout rootView;

    public final GalroTroButton listTickets;

    public final GalroTroButton otherPartners;

    public final GalroTroContentLoadingProgressBar progressListing;

    public final GalroTroTextView subtitle;

    public final GalroTroTextView title;

    /**
     * Stores each argument exactly as given, with no null checks, so a missing view only shows up
     * when a caller uses that field.
     */
    public SgTicketSaleEditListingBottomSheetBinding(ConstraintLayout rootView,
                                                     GalroTroButton listTickets, GalroTroButton otherPartners,
                                                     GalroTroContentLoadingProgressBar progressListing,
                                                     GalroTroTextView subtitle, GalroTroTextView title) {
        this.rootView = rootView;
        this.listTickets = listTickets;
        this.otherPartners = otherPartners;
        this.progressListing = progressListing;
        this.subtitle = subtitle;
        this.title = title;
    }

}
