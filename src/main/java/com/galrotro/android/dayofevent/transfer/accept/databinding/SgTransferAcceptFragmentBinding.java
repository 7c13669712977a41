/*
 * Holds typed references to the views of the transfer-accept screen, so callers reach them as
 * fields instead of looking them up by id. The constructor takes all twenty-two views and stores
 * them in final fields. getRoot hands back the CoordinatorLayout at the top of the tree. The class
 * keeps no other state and performs no checks.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPlainHeaderView;
import com.galrotro.android.ui.view.CopiedCheckoutSectionLayout;
import com.galrotro.android.ui.view.ProgressButton;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTransferAcceptFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final EpoxyRecyclerView acknowledgements;
    @NonNull
    public final View animationBackground;
    @NonNull
    public final GalroTroButton buttonAddPaymentMethod;
    @NonNull
    public final Group groupPaymentMethods;
    @NonNull
    public final BrandAppBarLayout layoutAppBar;
    @NonNull
    public final ConstraintLayout layoutInner;
    @NonNull
    public final CopiedCheckoutSectionLayout layoutPaymentHeader;
    @NonNull
    public final ProgressButton progressSendButton;
    @NonNull
    public final RecyclerView recyclerPaymentMethods;
    @NonNull
    public final GalroTroTextView textPaymentMethod;
    @NonNull
    public final GalroTroTextView textPaymentName;
    @NonNull
    public final GalroTroTextView textPricePerTicket;
    @NonNull
    public final GalroTroTextView textPriceTotal;
    /**
     * viewBackground through viewOverlay are typed as plain View, so only View methods are
     * reachable on them without a cast.
     */
    @NonNull
    public final View viewBackground;
    @NonNull
    public final View viewContainer;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDividerBottom;
    @NonNull
    public final View viewDividerLineItems;
    @NonNull
    public final View viewDividerPaymentMethods;
    @NonNull
    public final View viewOverlay;
    @NonNull
    public final TransferAcceptPlainHeaderView viewTicketGroupHeader;

    /**
     * Assigns every argument as given. NonNull here is a lint hint only, so a null argument is
     * stored without error and only shows up later, when that field is used.
     */
    public SgTransferAcceptFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull EpoxyRecyclerView acknowledgements, @NonNull View animationBackground, @NonNull GalroTroButton buttonAddPaymentMethod, @NonNull Group groupPaymentMethods, @NonNull BrandAppBarLayout layoutAppBar, @NonNull ConstraintLayout layoutInner, @NonNull CopiedCheckoutSectionLayout layoutPaymentHeader, @NonNull ProgressButton progressSendButton, @NonNull RecyclerView recyclerPaymentMethods, @NonNull GalroTroTextView textPaymentMethod, @NonNull GalroTroTextView textPaymentName, @NonNull GalroTroTextView textPricePerTicket, @NonNull GalroTroTextView textPriceTotal, @NonNull View viewBackground, @NonNull View viewContainer, @NonNull View viewDivider, @NonNull View viewDividerBottom, @NonNull View viewDividerLineItems, @NonNull View viewDividerPaymentMethods, @NonNull View viewOverlay, @NonNull TransferAcceptPlainHeaderView viewTicketGroupHeader) {
        this.rootView = rootView;
        this.acknowledgements = acknowledgements;
        this.animationBackground = animationBackground;
        this.buttonAddPaymentMethod = buttonAddPaymentMethod;
        this.groupPaymentMethods = groupPaymentMethods;
        this.layoutAppBar = layoutAppBar;
        this.layoutInner = layoutInner;
        this.layoutPaymentHeader = layoutPaymentHeader;
        this.progressSendButton = progressSendButton;
        this.recyclerPaymentMethods = recyclerPaymentMethods;
        this.textPaymentMethod = textPaymentMethod;
        this.textPaymentName = textPaymentName;
        this.textPricePerTicket = textPricePerTicket;
        this.textPriceTotal = textPriceTotal;
        this.viewBackground = viewBackground;
        this.viewContainer = viewContainer;
        this.viewDivider = viewDivider;
        this.viewDividerBottom = viewDividerBottom;
        this.viewDividerLineItems = viewDividerLineItems;
        this.viewDividerPaymentMethods = viewDividerPaymentMethods;
        this.viewOverlay = viewOverlay;
        this.viewTicketGroupHeader = viewTicketGroupHeader;
    }

    /**
     * Returns the same CoordinatorLayout passed to the constructor, as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
