package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the pay button's CardView, loading indicator and two text views.
 */
public final class ViewCheckoutButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CardView button;

    @NonNull
    public final GalroTroProgressBar loadingIndicator;

    @NonNull
    public final GalroTroTextView noChargeText;

    @NonNull
    public final GalroTroTextView textPay;

    /**
     * noChargeText and textPay are both GalroTroTextView. Passing them in the wrong order compiles
     * and swaps which view each field refers to.
     */
    public ViewCheckoutButtonBinding(@NonNull View rootView, @NonNull CardView button,
            @NonNull GalroTroProgressBar loadingIndicator, @NonNull GalroTroTextView noChargeText,
            @NonNull GalroTroTextView textPay) {
        this.rootView = rootView;
        this.button = button;
        this.loadingIndicator = loadingIndicator;
        this.noChargeText = noChargeText;
        this.textPay = textPay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
