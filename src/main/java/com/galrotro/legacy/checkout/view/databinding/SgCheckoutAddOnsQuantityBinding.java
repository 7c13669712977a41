/*
 * Holds typed references to a ConstraintLayout root and its one compose child. bind builds an
 * instance from an existing view tree, and it throws rather than return a binding with a missing
 * field.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.legacy.checkout.view.R;

public final class SgCheckoutAddOnsQuantityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SgComposeView composeView;

    public SgCheckoutAddOnsQuantityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SgComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgCheckoutAddOnsQuantityBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump past construction to the throw below, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.compose_view;
            SgComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout ends in a
            // ClassCastException.
            return new SgCheckoutAddOnsQuantityBinding((ConstraintLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
