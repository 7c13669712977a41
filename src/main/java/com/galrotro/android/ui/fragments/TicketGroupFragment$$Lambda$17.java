/*
 * Dialog button listener that saves the event to the calendar through the fragment, then dismisses
 * the dialog that was clicked.
 */
package com.galrotro.android.ui.fragments;

import android.support.v4.app.DialogFragment;

import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder;

final class TicketGroupFragment$$Lambda$17 implements GalroTroDialogBuilder.OnDialogButtonClickListener {
    private final TicketGroupFragment fragment;

    TicketGroupFragment$$Lambda$17(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public final void onDialogButtonClicked$70be4e33(DialogFragment dialogFragment) {
        // The save runs while the dialog is still showing; if saveEventToCalendar throws, dismiss
        // is never reached.
        this.fragment.saveEventToCalendar();
        dialogFragment.dismiss();
    }
}
