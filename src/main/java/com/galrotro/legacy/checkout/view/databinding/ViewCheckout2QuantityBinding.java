package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaterialSpinner;

/**
 * Holds the quantity spinner and its FrameLayout root for one layout. Both references are final
 * and never reassigned.
 */
public final class ViewCheckout2QuantityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialSpinner quantitySpinner;

    public ViewCheckout2QuantityBinding(@NonNull FrameLayout rootView, @NonNull MaterialSpinner quantitySpinner) {
        this.rootView = rootView;
        this.quantitySpinner = quantitySpinner;
    }

    /**
     * Returns the same rootView instance on every call, widened to View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
