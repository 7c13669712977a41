/*
 * Binds the view_checkout_2_swaps_ineligible_callout layout, whose MaxWidthFrameLayout root
 * contains one CheckoutListingItemView. It has the same shape as the eligible callout binding.
 * inflate inflates detached, adds the root to the parent when asked and calls bind. bind finds the
 * one child by id and either returns the binding or throws.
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

    @NonNull
    public static ViewCheckout2SwapsIneligibleCalloutBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes a null parent, so the root is returned unattached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2SwapsIneligibleCalloutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_swaps_ineligible_callout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2SwapsIneligibleCalloutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches beneath rootView, so the callout has to be a descendant
            // of the root, not the root itself.
            id = R.id.view_checkout_swaps_ineligible_callout;
            CheckoutListingItemView viewCheckoutSwapsIneligibleCallout = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckoutSwapsIneligibleCallout == null) {
                break missingId;
            }

            return new ViewCheckout2SwapsIneligibleCalloutBinding((MaxWidthFrameLayout) rootView, viewCheckoutSwapsIneligibleCallout);
        }
        // The name is looked up only on failure, in package:type/name form, and becomes part of
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
