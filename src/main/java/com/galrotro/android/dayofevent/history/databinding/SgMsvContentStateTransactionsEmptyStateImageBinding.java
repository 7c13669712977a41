package com.galrotro.android.dayofevent.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the empty-state image content state; it holds only its root view.
 */
public final class SgMsvContentStateTransactionsEmptyStateImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SgMsvContentStateTransactionsEmptyStateImageBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
