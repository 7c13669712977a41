package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

/**
 * Holds the obstructed view section. Its only child reference is the Compose host
 * viewCheckoutObstructedView, whose content the caller sets.
 */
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
}
