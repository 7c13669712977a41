package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the inline error view: message text plus a dismiss image. No click listener is attached
 * here, so imageDismiss does nothing until the caller adds one.
 */
public final class ViewCheckout2ErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageDismiss;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final GalroTroTextView textError;

    public ViewCheckout2ErrorBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageDismiss,
            @NonNull LinearLayout layoutError,
            @NonNull GalroTroTextView textError) {
        this.rootView = rootView;
        this.imageDismiss = imageDismiss;
        this.layoutError = layoutError;
        this.textError = textError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
