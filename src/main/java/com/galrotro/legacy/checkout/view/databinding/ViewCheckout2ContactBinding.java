/*
 * Binds the contact section: a CheckoutSectionLayout root with text views for email, phone number
 * and email confirmation. inflate creates the tree and calls bind. bind finds the three text views
 * by id in that order, reuses the root as layoutContact and passes all of them to the constructor.
 * A missing text view makes bind throw, so every field of a returned binding is set.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.CheckoutSectionLayout;

public final class ViewCheckout2ContactBinding implements ViewBinding {
    @NonNull
    public final CheckoutSectionLayout rootView;

    /**
     * Holds the root again; bind assigns it by a cast, not a lookup.
     */
    @NonNull
    public final CheckoutSectionLayout layoutContact;

    @NonNull
    public final GalroTroTextView textCheckoutEmail;

    @NonNull
    public final GalroTroTextView textCheckoutPhoneNumber;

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

    @NonNull
    public static ViewCheckout2ContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent for layout params but without attaching; attachment happens below
        // only when the flag is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.view_checkout_2_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2ContactBinding bind(@NonNull View rootView) {
        int id;
        // Failed checks break out of this block, and id is reassigned before each lookup, so the
        // throw names the first absent view. For example, with the email view present but the
        // phone view missing, the message names text_checkout_phone_number.
        missingId: {
            id = R.id.text_checkout_email;
            GalroTroTextView textCheckoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (textCheckoutEmail == null) {
                break missingId;
            }

            id = R.id.text_checkout_phone_number;
            GalroTroTextView textCheckoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (textCheckoutPhoneNumber == null) {
                break missingId;
            }

            id = R.id.text_email_confirmed;
            GalroTroTextView textEmailConfirmed = ViewBindings.findChildViewById(rootView, id);
            if (textEmailConfirmed == null) {
                break missingId;
            }

            // Cast after the lookups, so a root that is not a CheckoutSectionLayout throws
            // ClassCastException only when all three children exist.
            CheckoutSectionLayout layoutContact = (CheckoutSectionLayout) rootView;

            return new ViewCheckout2ContactBinding((CheckoutSectionLayout) rootView, layoutContact, textCheckoutEmail, textCheckoutPhoneNumber, textEmailConfirmed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
