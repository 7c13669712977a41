/*
 * Binds the membership card header layout to typed, final view fields. inflate() inflates the
 * layout into a given parent and passes that parent to bind(). bind() looks up eleven child views
 * by ID in a fixed order and passes them, with the root cast to MembershipCardHeaderView, to the
 * constructor. If any lookup returns null, bind() stops at that ID and throws a
 * NullPointerException naming it, so no binding is built with a missing view.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.membershipcards.R;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewMembershipCardHeaderBinding implements ViewBinding {
    /**
     * Each field refers to one child view that bind() found under the root, so callers can use it
     * without another findViewById.
     */
    @NonNull
    public final RoundedCornerImageView backgroundImage;

    @NonNull
    public final FrameLayout barcodeContainer;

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
     * Parameters follow the same order in which bind() looks the views up; bind() calls this
     * constructor only after every lookup has succeeded.
     */
    public SgViewMembershipCardHeaderBinding(@NonNull final MembershipCardHeaderView rootView,
            @NonNull final RoundedCornerImageView backgroundImage,
            @NonNull final FrameLayout barcodeContainer,
            @NonNull final EventTicketMsv barcodeRectangle,
            @NonNull final EventTicketMsv barcodeSquare, @NonNull final View divider,
            @NonNull final View labelUnderlay, @NonNull final ImageView logo,
            @NonNull final GalroTroTextView memberId, @NonNull final GalroTroTextView memberName,
            @NonNull final GalroTroTextView ticketText, @NonNull final GalroTroTextView title) {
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


    /**
     * The layout's root is a merge tag, so its children are inflated straight into parent.
     */
    @NonNull
    public static SgViewMembershipCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at runtime, so a null parent is rejected here, before inflation
        // starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this overload attaches the inflated children to parent. Parent
        // therefore becomes the view bind() searches, and it must be a MembershipCardHeaderView
        // for bind()'s cast to succeed.
        inflater.inflate(R.layout.sg_view_membership_card_header, parent);
        return bind(parent);
    }

    @NonNull
    public static SgViewMembershipCardHeaderBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the ID that was not
        // found.
        int id;
        // A break leaves this block at the first missing view and skips the remaining lookups. For
        // example, if both logo and title are absent, id is left at R.id.logo and only that name
        // is reported.
        missingId: {
            id = R.id.background_image;
            // findChildViewById searches the children of rootView. Its generic result is cast at
            // this assignment, so a view with this ID but a different class throws
            // ClassCastException here.
            RoundedCornerImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.barcode_container;
            FrameLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (barcodeContainer == null) {
                break missingId;
            }

            id = R.id.barcode_rectangle;
            EventTicketMsv barcodeRectangle = ViewBindings.findChildViewById(rootView, id);
            if (barcodeRectangle == null) {
                break missingId;
            }

            id = R.id.barcode_square;
            EventTicketMsv barcodeSquare = ViewBindings.findChildViewById(rootView, id);
            if (barcodeSquare == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.label_underlay;
            View labelUnderlay = ViewBindings.findChildViewById(rootView, id);
            if (labelUnderlay == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.member_id;
            GalroTroTextView memberId = ViewBindings.findChildViewById(rootView, id);
            if (memberId == null) {
                break missingId;
            }

            id = R.id.member_name;
            GalroTroTextView memberName = ViewBindings.findChildViewById(rootView, id);
            if (memberName == null) {
                break missingId;
            }

            id = R.id.ticket_text;
            GalroTroTextView ticketText = ViewBindings.findChildViewById(rootView, id);
            if (ticketText == null) {
                break missingId;
            }

            id = R.id.title;
            GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if rootView is not a MembershipCardHeaderView.
            return new SgViewMembershipCardHeaderBinding((MembershipCardHeaderView) rootView,
                    backgroundImage, barcodeContainer, barcodeRectangle, barcodeSquare, divider,
                    labelUnderlay, logo, memberId, memberName, ticketText, title);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // missing view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
