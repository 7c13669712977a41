package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.legacy.checkout.view.LegacyListingBackgroundView;
import com.galrotro.legacy.checkout.view.CheckoutHeaderViewAnnouncement;

/**
 * Besides rootView, it exposes four header views. The two icon background views share the plain
 * View type with rootView.
 */
public final class ViewCheckoutHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout topBarConstraint;

    @NonNull
    public final LegacyListingBackgroundView viewBackground;

    @NonNull
    public final View viewIconBackgroundNavigation;

    @NonNull
    public final View viewIconBackgroundOne;

    /**
     * viewIconBackgroundNavigation and viewIconBackgroundOne are View, the same type as rootView.
     * The compiler cannot catch a swap among the three.
     */
    public ViewCheckoutHeaderBinding(@NonNull View rootView,
            @NonNull ImageView imageNavigation, @NonNull ImageView imageNavigation1,
            @NonNull ConstraintLayout topBarConstraint,
            @NonNull CheckoutHeaderViewAnnouncement viewAnnouncement,
            @NonNull LegacyListingBackgroundView viewBackground,
            @NonNull View viewIconBackgroundNavigation, @NonNull View viewIconBackgroundOne) {
        this.rootView = rootView;
        this.topBarConstraint = topBarConstraint;
        this.viewBackground = viewBackground;
        this.viewIconBackgroundNavigation = viewIconBackgroundNavigation;
        this.viewIconBackgroundOne = viewIconBackgroundOne;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
