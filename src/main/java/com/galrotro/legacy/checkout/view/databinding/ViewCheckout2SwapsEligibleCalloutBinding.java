/*
 * Binds the view_checkout_2_swaps_eligible_callout layout: a MaxWidthFrameLayout root with one
 * CheckoutListingItemView below it. Both inflate overloads lead to bind after an optional addView
 * to the parent, and bind may also be called with a root inflated elsewhere. bind either returns a
 * binding with both fields set or throws, so a returned instance never holds a null view.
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

public final class ViewCheckout2SwapsEligibleCalloutBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final CheckoutListingItemView viewCheckoutSwapsEligibleCallout;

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

    @NonNull
    public static ViewCheckout2SwapsEligibleCalloutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2SwapsEligibleCalloutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding afterwards keeps the parent's layout params while letting
        // attachToParent decide whether the add happens.
        View root = inflater.inflate(R.layout.view_checkout_2_swaps_eligible_callout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2SwapsEligibleCalloutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This single id decides success; when it is missing, the message names
            // view_checkout_swaps_eligible_callout.
            id = R.id.view_checkout_swaps_eligible_callout;
            CheckoutListingItemView viewCheckoutSwapsEligibleCallout = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckoutSwapsEligibleCallout == null) {
                break missingId;
            }

            // Because the cast comes after the lookup, a root that is not a MaxWidthFrameLayout
            // fails with ClassCastException, not the missing-view error.
            return new ViewCheckout2SwapsEligibleCalloutBinding((MaxWidthFrameLayout) rootView, viewCheckoutSwapsEligibleCallout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
