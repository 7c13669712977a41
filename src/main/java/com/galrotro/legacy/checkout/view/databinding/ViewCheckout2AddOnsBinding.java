/*
 * Binds the add-ons header layout: a MaxWidthConstraintLayout root with two text views. inflate
 * builds the tree and hands it to bind. bind looks up the two text views by id, then reuses the
 * root as the header field before the constructor stores all references. The first missing text
 * view aborts binding with an exception.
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

import com.galrotro.android.ui.view.MaxWidthConstraintLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckout2AddOnsBinding implements ViewBinding {
    @NonNull
    public final MaxWidthConstraintLayout rootView;

    @NonNull
    public final GalroTroTextView addOnsAction;

    /**
     * Not a separate view: bind passes the root here as well, so it equals rootView.
     */
    @NonNull
    public final MaxWidthConstraintLayout layoutAddonsHeader;

    @NonNull
    public final GalroTroTextView textAddOns;

    public ViewCheckout2AddOnsBinding(
            @NonNull MaxWidthConstraintLayout rootView,
            @NonNull GalroTroTextView addOnsAction,
            @NonNull MaxWidthConstraintLayout layoutAddonsHeader,
            @NonNull GalroTroTextView textAddOns) {
        this.rootView = rootView;
        this.addOnsAction = addOnsAction;
        this.layoutAddonsHeader = layoutAddonsHeader;
        this.textAddOns = textAddOns;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2AddOnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2AddOnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the inflater; addView below attaches the root
        // when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_checkout_2_add_ons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2AddOnsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // addOnsAction is checked before textAddOns, so if both are absent the exception names
            // add_ons_action.
            id = R.id.add_ons_action;
            GalroTroTextView addOnsAction = ViewBindings.findChildViewById(rootView, id);
            if (addOnsAction == null) {
                break missingId;
            }

            id = R.id.text_add_ons;
            GalroTroTextView textAddOns = ViewBindings.findChildViewById(rootView, id);
            if (textAddOns == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a layout missing a text view throws
            // NullPointerException before any cast problem can show.
            MaxWidthConstraintLayout layoutAddonsHeader = (MaxWidthConstraintLayout) rootView;

            return new ViewCheckout2AddOnsBinding((MaxWidthConstraintLayout) rootView, addOnsAction, layoutAddonsHeader, textAddOns);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
