/*
 * Holds typed references to a ticket group icon's views: an ImageView, a MaskedImageView and a
 * TextView. With no inflate or bind, the constructor is the only way to build one, and getRoot
 * returns its first argument.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaskedImageView;

public final class SgeTicketsEventTicketsCollapsedTicketGroupIconBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ticketImage;
    public final MaskedImageView ticketSquircle;
    public final TextView ticketText;

    /**
     * Arguments are stored unchecked, so a null argument passes straight through to its field.
     */
    public SgeTicketsEventTicketsCollapsedTicketGroupIconBinding(View view, ImageView ticketImage, MaskedImageView ticketSquircle, TextView ticketText) {
        this.rootView = view;
        this.ticketImage = ticketImage;
        this.ticketSquircle = ticketSquircle;
        this.ticketText = ticketText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
