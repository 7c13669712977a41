package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.legacy.checkout.view.CheckoutListingItemView;

/**
 * Wraps one CheckoutListingItemView in a MaxWidthFrameLayout root. It mirrors the ineligible
 * callout binding field for field.
 */
public final class ViewCheckout2SwapsEligibleCalloutBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final CheckoutListingItemView viewCheckoutSwapsEligibleCallout;

    /**
     * Only stores references; no inflation, lookup or null check happens here.
     */
    public ViewCheckout2SwapsEligibleCalloutBinding(@NonNull MaxWidthFrameLayout rootView,
            @NonNull CheckoutListingItemView viewCheckoutSwapsEligibleCallout) {
        this.rootView = rootView;
        this.viewCheckoutSwapsEligibleCallout = viewCheckoutSwapsEligibleCallout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
