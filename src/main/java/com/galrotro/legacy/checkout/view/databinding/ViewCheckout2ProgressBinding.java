package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the checkout progress frame. The reference is fixed at construction and never
 * replaced.
 */
public final class ViewCheckout2ProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutCheckoutProgress;

    public ViewCheckout2ProgressBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutCheckoutProgress) {
        this.rootView = rootView;
        this.layoutCheckoutProgress = layoutCheckoutProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
