package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckoutLineItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final GalroTroTextView textLabel;

    @NonNull
    public final GalroTroTextView textPrice;

    /**
     * textLabel and textPrice share a type, so argument order alone decides which field gets which
     * view.
     */
    public ViewCheckoutLineItemBinding(@NonNull View rootView, @NonNull GalroTroTextView textLabel,
            @NonNull GalroTroTextView textPrice) {
        this.rootView = rootView;
        this.textLabel = textLabel;
        this.textPrice = textPrice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
