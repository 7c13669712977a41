/*
 * Binds a view holding a NoTouchRecyclerView under line_items_recycler and a GalroTroProgressBar
 * under progress. The class has no inflate method, so callers inflate the layout themselves and
 * pass the resulting root to bind. bind resolves both children and builds the binding.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.recyclerview.NoTouchRecyclerView;
import com.galrotro.android.ui.view.GalroTroProgressBar;

public final class ViewCheckoutAddOnLineItemsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final NoTouchRecyclerView recyclerView;

    @NonNull
    public final GalroTroProgressBar progress;

    /**
     * The recycler parameter is stored in the recyclerView field; the field name and the
     * line_items_recycler id differ from each other.
     */
    public ViewCheckoutAddOnLineItemsBinding(@NonNull View rootView, @NonNull NoTouchRecyclerView recycler,@NonNull GalroTroProgressBar progress) {
        this.rootView = rootView;
        this.recyclerView = recycler;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The layout is a merge, so [rootView] is the view it was inflated into. */
    @NonNull
    public static ViewCheckoutAddOnLineItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.line_items_recycler;
            NoTouchRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // progress is checked only after the recycler is found, so when both are missing the
            // message names line_items_recycler.
            id = R.id.progress;
            GalroTroProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            return new ViewCheckoutAddOnLineItemsBinding(rootView, recycler, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
