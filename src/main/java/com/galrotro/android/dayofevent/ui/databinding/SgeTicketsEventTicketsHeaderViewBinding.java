/*
 * Groups four views of one layout: a ConstraintLayout root, a text view used as the help button,
 * and the large card's background and text views. The constructor only stores the references.
 * getRoot returns the ConstraintLayout, widened to View as the ViewBinding contract requires.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsEventTicketsHeaderViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final GalroTroTextView helpButton;
    public final EventTicketsLargeCardBackgroundView largeCardBackgroundView;
    public final EventTicketsLargeCardTextView largeCardTextView;

    /**
     * References are stored as given without null checks, so each field is only as non-null as the
     * caller made it.
     */
    public SgeTicketsEventTicketsHeaderViewBinding(ConstraintLayout constraintLayout, GalroTroTextView galroTroTextView, EventTicketsLargeCardBackgroundView eventTicketsLargeCardBackgroundView, EventTicketsLargeCardTextView eventTicketsLargeCardTextView) {
        this.rootView = constraintLayout;
        // The help button is a GalroTroTextView, not a Button subclass.
        this.helpButton = galroTroTextView;
        this.largeCardBackgroundView = eventTicketsLargeCardBackgroundView;
        this.largeCardTextView = eventTicketsLargeCardTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
