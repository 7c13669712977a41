/*
 * Snackbar callback used with the error snackbar from TicketGroupFragment$$Lambda$15, which hides
 * the snackbar view right after show(); onShown and onDismissed change the view's bottom padding
 * by the snackbar's height in opposite directions.
 */
package com.galrotro.android.ui.fragments;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Pads the given view by the snackbar's height while the snackbar is shown.
 */
final class TicketGroupFragment$11 extends Snackbar.Callback {
    final TicketGroupFragment fragment;
    final View view;

    TicketGroupFragment$11(TicketGroupFragment ticketGroupFragment, View view) {
        this.fragment = ticketGroupFragment;
        this.view = view;
    }

    public final void onDismissed(Snackbar snackbar, int event) {
        // Subtracts the height read at dismissal; with bottom padding 8 and a 48 px snackbar,
        // padding goes from 8 to 56 on show and back to 8 here, as long as the height is the same
        // at both points.
        this.view.setPadding(this.view.getPaddingLeft(), this.view.getPaddingTop(), this.view.getPaddingRight(), this.view.getPaddingBottom() - snackbar.getView().getHeight());
    }

    public final void onShown(Snackbar snackbar) {
        // Undoes the hiding done after show(), so the snackbar appears together with the padding
        // change below.
        snackbar.getView().setVisibility(0);
        this.view.setPadding(this.view.getPaddingLeft(), this.view.getPaddingTop(), this.view.getPaddingRight(), this.view.getPaddingBottom() + snackbar.getView().getHeight());
    }
}
