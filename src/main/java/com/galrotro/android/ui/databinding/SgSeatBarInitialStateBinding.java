package com.galrotro.android.ui.databinding;

import androidx.cardview.widget.CardView;

import com.galrotro.android.ui.seatbar.SgSeatBar;

public final class SgSeatBarInitialStateBinding {
    public final SgSeatBarInnerInitialStateBinding innerInitialState;
    public final CardView seatBarBackground;
    
    /**
     * The SgSeatBar root is not stored; the inner views are reached through innerInitialState.
     */
    public SgSeatBarInitialStateBinding(final SgSeatBar sgSeatBar, final SgSeatBarInnerInitialStateBinding innerInitialState, final CardView seatBarBackground) {
        this.innerInitialState = innerInitialState;
        this.seatBarBackground = seatBarBackground;
    }
}
