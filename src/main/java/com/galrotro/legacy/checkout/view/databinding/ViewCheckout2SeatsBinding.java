package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaterialSpinner;

public final class ViewCheckout2SeatsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutSeats;

    @NonNull
    public final MaterialSpinner seatSpinner;

    /**
     * rootView and layoutSeats are both FrameLayout, so swapping them at the call site still
     * compiles but binds the wrong views.
     */
    public ViewCheckout2SeatsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutSeats,
            @NonNull MaterialSpinner seatSpinner) {
        this.rootView = rootView;
        this.layoutSeats = layoutSeats;
        this.seatSpinner = seatSpinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
