package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the child views of a MembershipCardHeaderView; each field is final and assigned exactly
 * once.
 */
public final class SgViewMembershipCardHeaderBinding implements ViewBinding {
    @NonNull
    public final RoundedCornerImageView backgroundImage;

    @NonNull
    public final FrameLayout barcodeContainer;

    /**
     * Both barcode views share the type EventTicketMsv, so only the field name tells them apart.
     */
    @NonNull
    public final EventTicketMsv barcodeRectangle;

    @NonNull
    public final EventTicketMsv barcodeSquare;

    @NonNull
    public final View divider;

    @NonNull
    public final View labelUnderlay;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final GalroTroTextView memberId;

    @NonNull
    public final GalroTroTextView memberName;

    @NonNull
    public final GalroTroTextView ticketText;

    @NonNull
    public final GalroTroTextView title;

    /**
     * Stores the eleven child views as passed; rootView is taken but not stored in any field.
     */
    public SgViewMembershipCardHeaderBinding(@NonNull final MembershipCardHeaderView rootView,
            @NonNull final RoundedCornerImageView backgroundImage,
            @NonNull final FrameLayout barcodeContainer,
            @NonNull final EventTicketMsv barcodeRectangle,
            @NonNull final EventTicketMsv barcodeSquare, @NonNull final View divider,
            @NonNull final View labelUnderlay, @NonNull final ImageView logo,
            @NonNull final GalroTroTextView memberId, @NonNull final GalroTroTextView memberName,
            @NonNull final GalroTroTextView ticketText, @NonNull final GalroTroTextView title) {
        // Each argument is copied into the same-named field, with no null check beyond the
        // annotations.
        this.backgroundImage = backgroundImage;
        this.barcodeContainer = barcodeContainer;
        this.barcodeRectangle = barcodeRectangle;
        this.barcodeSquare = barcodeSquare;
        this.divider = divider;
        this.labelUnderlay = labelUnderlay;
        this.logo = logo;
        this.memberId = memberId;
        this.memberName = memberName;
        this.ticketText = ticketText;
        this.title = title;
    }

    @NonNull
    @Override
    public MembershipCardHeaderView getRoot() {
        throw new IllegalStateException();
    }

}
