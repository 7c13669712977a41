/*
 * Binds a MaxWidthFrameLayout root that hosts one SgComposeView. The two inflate forms share one
 * path into bind, which requires the compose child by id, casts the root and builds the binding.
 * An absent child ends in an exception rather than a partial binding.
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

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

public final class ViewCheckout2ObstructedViewBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView viewCheckoutObstructedView;

    public ViewCheckout2ObstructedViewBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView viewCheckoutObstructedView) {
        this.rootView = rootView;
        this.viewCheckoutObstructedView = viewCheckoutObstructedView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2ObstructedViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2ObstructedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent gives the root its layout params without attaching it; the flag decides
        // attachment below.
        View root = inflater.inflate(R.layout.view_checkout_2_obstructed_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2ObstructedViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_checkout_obstructed_view;
            // The child search skips the root, so the compose view must sit beneath it.
            SgComposeView viewCheckoutObstructedView = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckoutObstructedView == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a MaxWidthFrameLayout.
            return new ViewCheckout2ObstructedViewBinding((MaxWidthFrameLayout) rootView, viewCheckoutObstructedView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Appends the missing id's resource name, for example
        // package:id/view_checkout_obstructed_view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
