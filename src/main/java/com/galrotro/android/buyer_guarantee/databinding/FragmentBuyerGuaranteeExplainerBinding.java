package com.galrotro.android.buyer_guarantee.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * View binding for the buyer guarantee explainer fragment; every view reference is final and set
 * once in the constructor.
 */
public final class FragmentBuyerGuaranteeExplainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout itemsContainer;

    public final GalroTroButton learnMore;

    public FragmentBuyerGuaranteeExplainerBinding(ConstraintLayout rootView,
            ConstraintLayout itemsContainer, GalroTroButton learnMore) {
        this.rootView = rootView;
        this.itemsContainer = itemsContainer;
        this.learnMore = learnMore;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
