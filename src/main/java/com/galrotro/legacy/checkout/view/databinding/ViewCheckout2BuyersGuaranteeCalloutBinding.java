package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.legacy.checkout.view.CheckoutListingItemView;

/**
 * Holds the buyer's guarantee callout, shown through a CheckoutListingItemView inside a
 * MaxWidthFrameLayout. getRoot returns the frame, not the item view.
 */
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
}
