package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

/**
 * Pairs a compose-hosting seatInfo view with its MaxWidthFrameLayout root.
 */
public final class ViewCheckout2SeatInfoBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView seatInfo;

    public ViewCheckout2SeatInfoBinding(@NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView seatInfo) {
        this.rootView = rootView;
        this.seatInfo = seatInfo;
    }

    /**
     * Returns rootView widened to View. Read the field directly to use MaxWidthFrameLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
