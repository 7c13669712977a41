/*
 * Binds a MaxWidthFrameLayout root holding one CheckoutListingItemView. The no-parent inflate
 * delegates to the full inflate, which inflates the layout, optionally attaches the root and
 * passes it to bind. bind finds the child by id or throws, then stores it with the root.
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

    @NonNull
    public static ViewCheckout2NflAuthenticatedCalloutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2NflAuthenticatedCalloutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and attaching afterwards keeps the root detached unless asked; a
        // true flag with a null parent fails on addView.
        View root = inflater.inflate(R.layout.view_checkout_2_nfl_authenticated_callout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2NflAuthenticatedCalloutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_checkout_nfl_authenticated_callout;
            // A view found under this id but of another type throws ClassCastException on this
            // assignment.
            CheckoutListingItemView viewCheckoutNflAuthenticatedCallout = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckoutNflAuthenticatedCallout == null) {
                break missingId;
            }

            // The root cast requires the layout's root to be a MaxWidthFrameLayout.
            return new ViewCheckout2NflAuthenticatedCalloutBinding((MaxWidthFrameLayout) rootView, viewCheckoutNflAuthenticatedCallout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The text ends with the id's resource name, for example
        // package:id/view_checkout_nfl_authenticated_callout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
