package com.galrotro.android.dayofevent.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the history user avatar; it holds only its root view.
 */
public final class SgHistoryUserAvatarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SgHistoryUserAvatarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
