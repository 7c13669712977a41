/*
 * Binds the view_checkout_2_shipping layout, a LinearLayout root holding the shipping section's
 * layouts, a CheckoutSectionLayout header, two text views and a ShippingCheckoutCardInnerView.
 * inflate inflates the layout detached from parent, adds it when attachToParent is set, and hands
 * the root to bind. bind resolves the six children one id at a time. Once all are found, it casts
 * the root and passes everything to the constructor in the same order as the fields.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.CheckoutSectionLayout;
import com.galrotro.legacy.checkout.view.ShippingCheckoutCardInnerView;

/**
 * Groups the shipping section's views. Three fields are LinearLayout and two are GalroTroTextView.
 */
public final class ViewCheckout2ShippingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutShipping;

    @NonNull
    public final LinearLayout layoutShippingAddresses;

    @NonNull
    public final CheckoutSectionLayout layoutShippingHeader;

    @NonNull
    public final GalroTroTextView textShippingAddress;

    @NonNull
    public final GalroTroTextView textShippingName;

    @NonNull
    public final ShippingCheckoutCardInnerView viewShippingAddresses;

    /**
     * Parameters run in field order. layoutShipping and layoutShippingAddresses share a type, as
     * do textShippingAddress and textShippingName, so swapping either pair still compiles and
     * binds the wrong view.
     */
    public ViewCheckout2ShippingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutShipping, @NonNull LinearLayout layoutShippingAddresses,
            @NonNull CheckoutSectionLayout layoutShippingHeader,
            @NonNull GalroTroTextView textShippingAddress, @NonNull GalroTroTextView textShippingName,
            @NonNull ShippingCheckoutCardInnerView viewShippingAddresses) {
        this.rootView = rootView;
        this.layoutShipping = layoutShipping;
        this.layoutShippingAddresses = layoutShippingAddresses;
        this.layoutShippingHeader = layoutShippingHeader;
        this.textShippingAddress = textShippingAddress;
        this.textShippingName = textShippingName;
        this.viewShippingAddresses = viewShippingAddresses;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2ShippingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): with no parent, layout params declared on
        // the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2ShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so any attach is a separate addView call under this
        // method's control.
        View root = inflater.inflate(R.layout.view_checkout_2_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2ShippingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is assigned before its lookup, so when a lookup returns null, the id left in
            // place is the one reported below.
            id = R.id.layout_shipping;
            LinearLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
            if (layoutShipping == null) {
                break missingId;
            }

            id = R.id.layout_shipping_addresses;
            LinearLayout layoutShippingAddresses = ViewBindings.findChildViewById(rootView, id);
            if (layoutShippingAddresses == null) {
                break missingId;
            }

            id = R.id.layout_shipping_header;
            CheckoutSectionLayout layoutShippingHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutShippingHeader == null) {
                break missingId;
            }

            id = R.id.text_shipping_address;
            GalroTroTextView textShippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (textShippingAddress == null) {
                break missingId;
            }

            id = R.id.text_shipping_name;
            GalroTroTextView textShippingName = ViewBindings.findChildViewById(rootView, id);
            if (textShippingName == null) {
                break missingId;
            }

            // viewShippingAddresses is the last lookup, so reaching the return means all six
            // children were found.
            id = R.id.view_shipping_addresses;
            ShippingCheckoutCardInnerView viewShippingAddresses = ViewBindings.findChildViewById(rootView, id);
            if (viewShippingAddresses == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every lookup succeeds, so a missing child is
            // reported before a wrong root type would be.
            return new ViewCheckout2ShippingBinding((LinearLayout) rootView, layoutShipping, layoutShippingAddresses, layoutShippingHeader, textShippingAddress, textShippingName, viewShippingAddresses);
        }
        // getResourceName throws Resources.NotFoundException instead if the id is not known to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
