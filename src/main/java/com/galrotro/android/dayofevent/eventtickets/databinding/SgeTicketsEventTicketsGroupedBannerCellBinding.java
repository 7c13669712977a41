package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one grouped banner cell with a colour swatch and three labels.
 */
public final class SgeTicketsEventTicketsGroupedBannerCellBinding implements ViewBinding {
    public final View rootView;
    public final TextView count;
    public final TextView seats;
    public final CardView swatch;
    public final TextView text;

    /**
     * count, seats and text are all TextView, so the compiler cannot catch a mix-up in their
     * order. swatch comes between seats and text.
     */
    public SgeTicketsEventTicketsGroupedBannerCellBinding(View view, TextView count, TextView seats, CardView swatch, TextView text) {
        this.rootView = view;
        this.count = count;
        this.seats = seats;
        this.swatch = swatch;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
