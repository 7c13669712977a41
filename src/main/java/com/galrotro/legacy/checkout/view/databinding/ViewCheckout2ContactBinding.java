package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.CheckoutSectionLayout;

/**
 * Holds the contact section: email, phone number and an email-confirmed label, all inside a
 * CheckoutSectionLayout.
 */
public final class ViewCheckout2ContactBinding implements ViewBinding {
    @NonNull
    public final CheckoutSectionLayout rootView;

    @NonNull
    public final CheckoutSectionLayout layoutContact;

    @NonNull
    public final GalroTroTextView textCheckoutEmail;

    @NonNull
    public final GalroTroTextView textCheckoutPhoneNumber;

    /**
     * textEmailConfirmed is a separate view from textCheckoutEmail. The confirmation can be shown
     * or hidden without touching the address text.
     */
    @NonNull
    public final GalroTroTextView textEmailConfirmed;

    public ViewCheckout2ContactBinding(
            @NonNull CheckoutSectionLayout rootView,
            @NonNull CheckoutSectionLayout layoutContact,
            @NonNull GalroTroTextView textCheckoutEmail,
            @NonNull GalroTroTextView textCheckoutPhoneNumber,
            @NonNull GalroTroTextView textEmailConfirmed) {
        this.rootView = rootView;
        this.layoutContact = layoutContact;
        this.textCheckoutEmail = textCheckoutEmail;
        this.textCheckoutPhoneNumber = textCheckoutPhoneNumber;
        this.textEmailConfirmed = textEmailConfirmed;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
