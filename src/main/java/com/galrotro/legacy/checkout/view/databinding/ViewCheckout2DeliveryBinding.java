package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaterialSpinner;

/**
 * Holds the delivery section: a MaterialSpinner inside a ConstraintLayout.
 */
public final class ViewCheckout2DeliveryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutDelivery;

    /**
     * Nothing here sets spinner items or selection handling; the caller must supply both.
     */
    @NonNull
    public final MaterialSpinner spinnerDelivery;

    public ViewCheckout2DeliveryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutDelivery,
            @NonNull MaterialSpinner spinnerDelivery) {
        this.rootView = rootView;
        this.layoutDelivery = layoutDelivery;
        this.spinnerDelivery = spinnerDelivery;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
