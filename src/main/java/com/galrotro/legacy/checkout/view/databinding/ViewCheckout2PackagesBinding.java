package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

/**
 * Holds the packages section: one Compose host, checkoutPackages, under a MaxWidthFrameLayout root
 * that getRoot returns.
 */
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
}
