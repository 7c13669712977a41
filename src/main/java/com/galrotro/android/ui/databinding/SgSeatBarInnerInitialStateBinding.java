package com.galrotro.android.ui.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgSeatBarInnerInitialStateBinding {
    public final ImageView seatBarIcon;
    public final ConstraintLayout seatBarInnerConstraints;
    public final GalroTroTextView seatBarText;
    public final ConstraintLayout rootView;
    
    /**
     * Unlike the other bindings here, this one keeps its root in rootView; seatBarInnerConstraints
     * comes in as a separate argument.
     */
    public SgSeatBarInnerInitialStateBinding(final ConstraintLayout rootView, final ImageView seatBarIcon, final ConstraintLayout seatBarInnerConstraints, final GalroTroTextView seatBarText) {
        this.rootView = rootView;
        this.seatBarIcon = seatBarIcon;
        this.seatBarInnerConstraints = seatBarInnerConstraints;
        this.seatBarText = seatBarText;
    }
}
