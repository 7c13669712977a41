package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.recyclerview.NoTouchRecyclerView;
import com.galrotro.android.ui.view.GalroTroProgressBar;

/**
 * Exposes rootView and progress as its only fields.
 */
public final class ViewCheckoutAddOnLineItemsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final GalroTroProgressBar progress;

    public ViewCheckoutAddOnLineItemsBinding(@NonNull View rootView, @NonNull NoTouchRecyclerView recycler,@NonNull GalroTroProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    /**
     * Returns the same rootView reference that was passed to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
