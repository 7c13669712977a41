package com.galrotro.android.dayofevent.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the no-transactions content state; it holds only its root view.
 */
public final class SgMsvContentStateTransactionsNoTransactionsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SgMsvContentStateTransactionsNoTransactionsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
