package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.legacy.checkout.view.CheckoutListingItemView;

/**
 * Same shape as the eligible callout binding but a separate type, so code written against one does
 * not accept the other.
 */
public final class ViewCheckout2SwapsIneligibleCalloutBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final CheckoutListingItemView viewCheckoutSwapsIneligibleCallout;

    public ViewCheckout2SwapsIneligibleCalloutBinding(@NonNull MaxWidthFrameLayout rootView,
            @NonNull CheckoutListingItemView viewCheckoutSwapsIneligibleCallout) {
        this.rootView = rootView;
        this.viewCheckoutSwapsIneligibleCallout = viewCheckoutSwapsIneligibleCallout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
