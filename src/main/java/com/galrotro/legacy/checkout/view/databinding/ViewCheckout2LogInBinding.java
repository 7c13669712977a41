package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the log-in prompt text inside a MaxWidthFrameLayout. getRoot returns rootView, not
 * layoutLogIn, even though both have the same type.
 */
public final class ViewCheckout2LogInBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final MaxWidthFrameLayout layoutLogIn;

    @NonNull
    public final GalroTroTextView textLogIn;

    public ViewCheckout2LogInBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull MaxWidthFrameLayout layoutLogIn,
            @NonNull GalroTroTextView textLogIn) {
        this.rootView = rootView;
        this.layoutLogIn = layoutLogIn;
        this.textLogIn = textLogIn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
