package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthLinearLayout;

public final class ViewCheckout2SectionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageDropDown;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final MaxWidthLinearLayout layoutContainer;

    /**
     * imageDropDown and imageIcon are both ImageView. Argument order alone decides which is which,
     * and the compiler cannot catch a swap.
     */
    public ViewCheckout2SectionBinding(@NonNull View rootView, @NonNull ImageView imageDropDown,
            @NonNull ImageView imageIcon, @NonNull MaxWidthLinearLayout layoutContainer) {
        this.rootView = rootView;
        this.imageDropDown = imageDropDown;
        this.imageIcon = imageIcon;
        this.layoutContainer = layoutContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
