package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

/**
 * Holds the seller notes section: a single Compose host, sellerNotes, under a MaxWidthFrameLayout
 * root returned by getRoot.
 */
public final class ViewCheckout2NotesBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView sellerNotes;

    public ViewCheckout2NotesBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView sellerNotes) {
        this.rootView = rootView;
        this.sellerNotes = sellerNotes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
