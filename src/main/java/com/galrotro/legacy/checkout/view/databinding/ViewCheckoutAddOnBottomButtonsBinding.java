package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ViewCheckoutAddOnBottomButtonsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final GalroTroButton add;

    @NonNull
    public final View keyline;

    @NonNull
    public final GalroTroProgressBar progress;

    /**
     * rootView and keyline are both plain View. Swapping them compiles and makes getRoot return
     * the keyline instead of the root.
     */
    public ViewCheckoutAddOnBottomButtonsBinding(@NonNull View rootView,
            @NonNull GalroTroButton add, @NonNull View keyline,
            @NonNull GalroTroProgressBar progress) {
        this.rootView = rootView;
        this.add = add;
        this.keyline = keyline;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
