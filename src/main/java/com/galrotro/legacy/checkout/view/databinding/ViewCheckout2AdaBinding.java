package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

/**
 * Holds the Ada section. Its content is drawn by the Compose host viewCheckoutAda inside a
 * MaxWidthFrameLayout root.
 */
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
}
