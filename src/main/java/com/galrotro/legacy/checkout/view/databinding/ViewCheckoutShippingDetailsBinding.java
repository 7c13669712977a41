package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Exposes rootView, frameViewSelect and sectionError as fields.
 */
public final class ViewCheckoutShippingDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout frameViewSelect;

    @NonNull
    public final GalroTroTextView sectionError;

    public ViewCheckoutShippingDetailsBinding(@NonNull View rootView,
            @NonNull GalroTroButton buttonSectionAction, @NonNull GalroTroButton buttonSectionAction1,
            @NonNull LinearLayout frameViewSelect, @NonNull GalroTroTextView sectionError,
            @NonNull AdapterLinearLayout shippingAddresses) {
        this.rootView = rootView;
        this.frameViewSelect = frameViewSelect;
        this.sectionError = sectionError;
    }

    /**
     * Returns rootView as passed in. frameViewSelect and sectionError are reachable only through
     * their own fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
