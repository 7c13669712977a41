package com.galrotro.android.dayofevent.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the not-logged-in content state; it holds only its root view.
 */
public final class SgMsvContentStateTransactionsNotLoggedInBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SgMsvContentStateTransactionsNotLoggedInBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
