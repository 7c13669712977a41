/*
 * Holds a MaxWidthFrameLayout root and returns it from getRoot. The class has no inflate or bind
 * method, so instances come only from its constructor.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewPopupGrayBackgroundBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    public ViewPopupGrayBackgroundBinding(@NonNull MaxWidthFrameLayout rootView,
            @NonNull GalroTroTextView textView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
