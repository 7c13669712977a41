package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthConstraintLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the add-ons header row: label text, action text and their container layout.
 */
public final class ViewCheckout2AddOnsBinding implements ViewBinding {
    @NonNull
    public final MaxWidthConstraintLayout rootView;

    @NonNull
    public final GalroTroTextView addOnsAction;

    @NonNull
    public final MaxWidthConstraintLayout layoutAddonsHeader;

    @NonNull
    public final GalroTroTextView textAddOns;

    public ViewCheckout2AddOnsBinding(
            @NonNull MaxWidthConstraintLayout rootView,
            @NonNull GalroTroTextView addOnsAction,
            @NonNull MaxWidthConstraintLayout layoutAddonsHeader,
            @NonNull GalroTroTextView textAddOns) {
        this.rootView = rootView;
        this.addOnsAction = addOnsAction;
        this.layoutAddonsHeader = layoutAddonsHeader;
        this.textAddOns = textAddOns;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
