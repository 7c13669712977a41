/*
 * Binds a MaxWidthFrameLayout root that holds one CheckoutListingItemView. Both inflate forms
 * reach bind, which must find that child by id or throw, and then stores it with the root; the
 * instance keeps no other state.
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

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.legacy.checkout.view.CheckoutListingItemView;

public final class ViewCheckout2BuyersGuaranteeCalloutBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final CheckoutListingItemView viewCheckoutBuyersGuaranteeCallout;

    public ViewCheckout2BuyersGuaranteeCalloutBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull CheckoutListingItemView viewCheckoutBuyersGuaranteeCallout) {
        this.rootView = rootView;
        this.viewCheckoutBuyersGuaranteeCallout = viewCheckoutBuyersGuaranteeCallout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2BuyersGuaranteeCalloutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no parent layout params for the root and attaches
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2BuyersGuaranteeCalloutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_buyers_guarantee_callout, parent, false);
        // A true flag calls addView on parent, so a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2BuyersGuaranteeCalloutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_checkout_buyers_guarantee_callout;
            // The lookup searches beneath the root, and the result is cast to
            // CheckoutListingItemView, so a view of another type under this id throws
            // ClassCastException.
            CheckoutListingItemView viewCheckoutBuyersGuaranteeCallout = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckoutBuyersGuaranteeCallout == null) {
                break missingId;
            }

            return new ViewCheckout2BuyersGuaranteeCalloutBinding((MaxWidthFrameLayout) rootView, viewCheckoutBuyersGuaranteeCallout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the absent view, for example
        // package:id/view_checkout_buyers_guarantee_callout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
