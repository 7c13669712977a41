/*
 * Dialog button listener for the intent path: the fragment adds the event through a calendar
 * intent, then the clicked dialog is dismissed.
 */
package com.galrotro.android.ui.fragments;

import android.support.v4.app.DialogFragment;

import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder;

final class TicketGroupFragment$$Lambda$18 implements GalroTroDialogBuilder.OnDialogButtonClickListener {
    private final TicketGroupFragment fragment;

    TicketGroupFragment$$Lambda$18(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public final void onDialogButtonClicked$70be4e33(DialogFragment dialogFragment) {
        // If addEventToCalendarUsingIntent throws, dismiss is skipped and the dialog stays open.
        this.fragment.addEventToCalendarUsingIntent();
        dialogFragment.dismiss();
    }
}
