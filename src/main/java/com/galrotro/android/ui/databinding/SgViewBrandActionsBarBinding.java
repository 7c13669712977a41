package com.galrotro.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.ui.view.brand.BrandActionsBar;

public final class SgViewBrandActionsBarBinding {
    public final ImageView imageActionOne;
    public final ImageView imageActionThree;
    public final ImageView imageActionTwo;
    public final ImageView imageNavigation;
    public final ConstraintLayout navigationLayout;
    public final View viewIconBackgroundNavigation;
    public final View viewIconBackgroundOne;
    public final View viewIconBackgroundThree;
    public final View viewIconBackgroundTwo;
    
    /**
     * Arguments run One, Three, Two, not in numeric order. Every one of them is an ImageView or a
     * View, so a misordered call still compiles and binds the wrong icon or background.
     */
    public SgViewBrandActionsBarBinding(final BrandActionsBar brandActionsBar, final ImageView imageActionOne, final ImageView imageActionThree, final ImageView imageActionTwo, final ImageView imageNavigation, final ConstraintLayout navigationLayout, final View viewIconBackgroundNavigation, final View viewIconBackgroundOne, final View viewIconBackgroundThree, final View viewIconBackgroundTwo) {
        this.imageActionOne = imageActionOne;
        this.imageActionThree = imageActionThree;
        this.imageActionTwo = imageActionTwo;
        this.imageNavigation = imageNavigation;
        this.navigationLayout = navigationLayout;
        this.viewIconBackgroundNavigation = viewIconBackgroundNavigation;
        this.viewIconBackgroundOne = viewIconBackgroundOne;
        this.viewIconBackgroundThree = viewIconBackgroundThree;
        this.viewIconBackgroundTwo = viewIconBackgroundTwo;
    }
}
