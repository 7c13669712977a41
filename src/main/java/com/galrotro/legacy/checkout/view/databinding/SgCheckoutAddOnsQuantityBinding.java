package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;

/**
 * Holds the root layout and the Compose host for the add-ons quantity view; both references are
 * fixed once constructed.
 */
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
}
