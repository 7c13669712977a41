package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Holds the acknowledgements section: an outer FrameLayout around an EpoxyRecyclerView whose
 * models the caller supplies.
 */
public final class ViewCheckout2AcknowledgementsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutAcknowledgements;

    @NonNull
    public final EpoxyRecyclerView recyclerAcknowledgements;

    public ViewCheckout2AcknowledgementsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutAcknowledgements,
            @NonNull EpoxyRecyclerView recyclerAcknowledgements) {
        this.rootView = rootView;
        this.layoutAcknowledgements = layoutAcknowledgements;
        this.recyclerAcknowledgements = recyclerAcknowledgements;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
