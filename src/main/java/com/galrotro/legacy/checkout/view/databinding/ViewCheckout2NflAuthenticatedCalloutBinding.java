package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.legacy.checkout.view.CheckoutListingItemView;

/**
 * Holds the NFL authenticated callout, shown through a CheckoutListingItemView. It matches the
 * buyer's guarantee callout binding field for field, with only the names differing.
 */
public final class ViewCheckout2NflAuthenticatedCalloutBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final CheckoutListingItemView viewCheckoutNflAuthenticatedCallout;

    public ViewCheckout2NflAuthenticatedCalloutBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull CheckoutListingItemView viewCheckoutNflAuthenticatedCallout) {
        this.rootView = rootView;
        this.viewCheckoutNflAuthenticatedCallout = viewCheckoutNflAuthenticatedCallout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
