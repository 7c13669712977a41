package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the price-types bottom sheet's views: a list, a message and a bar with apply and cancel
 * buttons. Nothing here wires listeners.
 */
public final class SgCheckoutPriceTypesBottomSheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final GalroTroButton apply;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final GalroTroButton cancel;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * No adapter is set here, so rows appear only once the caller attaches one.
     */
    @NonNull
    public final RecyclerView items;

    @NonNull
    public final GalroTroTextView message;

    public SgCheckoutPriceTypesBottomSheetBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull GalroTroButton apply,
            @NonNull ConstraintLayout bottomBar,
            @NonNull GalroTroButton cancel,
            @NonNull CoordinatorLayout coordinator,
            @NonNull RecyclerView items,
            @NonNull GalroTroTextView message) {
        this.rootView = rootView;
        this.apply = apply;
        this.bottomBar = bottomBar;
        this.cancel = cancel;
        this.coordinator = coordinator;
        this.items = items;
        this.message = message;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
