package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the price type row: the current price type text, an action text and their frame.
 */
public final class ViewCheckout2PriceTypesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutPriceType;

    @NonNull
    public final GalroTroTextView priceTypeAction;

    @NonNull
    public final GalroTroTextView textPriceType;

    public ViewCheckout2PriceTypesBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutPriceType,
            @NonNull GalroTroTextView priceTypeAction,
            @NonNull GalroTroTextView textPriceType) {
        this.rootView = rootView;
        this.layoutPriceType = layoutPriceType;
        this.priceTypeAction = priceTypeAction;
        this.textPriceType = textPriceType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
