package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

/**
 * Holds the market info section. Its content is drawn by the Compose host viewCheckoutMarketInfo,
 * the only child reference kept.
 */
public final class ViewCheckout2MarketInfoBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView viewCheckoutMarketInfo;

    public ViewCheckout2MarketInfoBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView viewCheckoutMarketInfo) {
        this.rootView = rootView;
        this.viewCheckoutMarketInfo = viewCheckoutMarketInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
