package com.galrotro.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgBrandToolbarHeaderBinding {
    public final ImageView imageAction;
    public final ImageView imageActionTwo;
    public final ImageView imageNavigation;
    public final GalroTroTextView textSubtitle;
    public final GalroTroTextView textTitle;
    public final View viewDivider;
    
    /**
     * The root header view is accepted but not stored; the six fields map one-to-one, in order, to
     * the remaining arguments.
     */
    public SgBrandToolbarHeaderBinding(final BrandToolbarHeaderView brandToolbarHeaderView, final ImageView imageAction, final ImageView imageActionTwo, final ImageView imageNavigation, final GalroTroTextView textSubtitle, final GalroTroTextView textTitle, final View viewDivider) {
        this.imageAction = imageAction;
        this.imageActionTwo = imageActionTwo;
        this.imageNavigation = imageNavigation;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.viewDivider = viewDivider;
    }
}
