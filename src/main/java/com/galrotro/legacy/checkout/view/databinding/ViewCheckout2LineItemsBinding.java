package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the line items section: a list and a separate progress frame. The caller switches
 * visibility between the two; nothing here does it.
 */
public final class ViewCheckout2LineItemsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutLineItems;

    @NonNull
    public final FrameLayout layoutLineItemsProgress;

    @NonNull
    public final RecyclerView recyclerLineItems;

    public ViewCheckout2LineItemsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutLineItems,
            @NonNull FrameLayout layoutLineItemsProgress,
            @NonNull RecyclerView recyclerLineItems) {
        this.rootView = rootView;
        this.layoutLineItems = layoutLineItems;
        this.layoutLineItemsProgress = layoutLineItemsProgress;
        this.recyclerLineItems = recyclerLineItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
