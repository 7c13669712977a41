/*
 * Binds a MaxWidthFrameLayout root with one SgComposeView child exposed as checkoutPackages. Both
 * inflate methods end in bind, which must find that child by id and then pairs it with the cast
 * root. The binding only stores references and keeps no further state.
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

public final class ViewCheckout2PackagesBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView checkoutPackages;

    public ViewCheckout2PackagesBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView checkoutPackages) {
        this.rootView = rootView;
        this.checkoutPackages = checkoutPackages;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2PackagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2PackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_packages, parent, false);
        // A true flag attaches the root through addView, which needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2PackagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkout_packages;
            // Searched beneath the root; null when no view there carries checkout_packages.
            SgComposeView checkoutPackages = ViewBindings.findChildViewById(rootView, id);
            if (checkoutPackages == null) {
                break missingId;
            }

            // Built only after the lookup succeeds; the root cast throws ClassCastException for
            // any other root type.
            return new ViewCheckout2PackagesBinding((MaxWidthFrameLayout) rootView, checkoutPackages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name, for example package:id/checkout_packages.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
