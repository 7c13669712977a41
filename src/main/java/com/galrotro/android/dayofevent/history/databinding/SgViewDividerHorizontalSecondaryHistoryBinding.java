package com.galrotro.android.dayofevent.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the secondary horizontal history divider; it holds only its root view.
 */
public final class SgViewDividerHorizontalSecondaryHistoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SgViewDividerHorizontalSecondaryHistoryBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
