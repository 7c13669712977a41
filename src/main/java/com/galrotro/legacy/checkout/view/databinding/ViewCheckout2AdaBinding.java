/*
 * Binds a layout whose MaxWidthFrameLayout root hosts a single SgComposeView. Callers inflate with
 * or without a parent, and both paths end in bind. bind requires the compose child and casts the
 * root, so a binding either holds both views or is never made.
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

public final class ViewCheckout2AdaBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView viewCheckoutAda;

    public ViewCheckout2AdaBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView viewCheckoutAda) {
        this.rootView = rootView;
        this.viewCheckoutAda = viewCheckoutAda;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2AdaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2AdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_ada, parent, false);
        // Attachment is a separate step after inflation; a true flag with a null parent fails on
        // this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2AdaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_checkout_ada;
            SgComposeView viewCheckoutAda = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckoutAda == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // MaxWidthFrameLayout.
            return new ViewCheckout2AdaBinding((MaxWidthFrameLayout) rootView, viewCheckoutAda);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown with the resource name of the absent id, so a layout change that drops the child
        // shows up here at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
