/*
 * Rx action that, given an error text, shows an error snackbar on the given view, hides it at
 * first, and leaves layout adjustment to a TicketGroupFragment$11 callback that pads the view
 * while the snackbar is visible.
 */
package com.galrotro.android.ui.fragments;

import android.view.View;

import com.galrotro.android.utilities.ViewUtils;

import rx.functions.Action1;

final class TicketGroupFragment$$Lambda$15 implements Action1 {
    private final TicketGroupFragment fragment;
    private final View view;

    TicketGroupFragment$$Lambda$15(TicketGroupFragment ticketGroupFragment, View view) {
        this.fragment = ticketGroupFragment;
        this.view = view;
    }

    public final void call(Object obj) {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        View view = this.view;
        String str = (String) obj;
        // The string resource is formatted with the received text as its only argument, and the
        // snackbar is kept in the fragment's snackbar field.
        ticketGroupFragment.snackbar = ViewUtils.makeErrorSnackbar(view, ticketGroupFragment.getContext().getString(2131296667, new Object[]{str}), -2);
        ticketGroupFragment.snackbar.show();
        // Hidden until the callback has made room for it
        ticketGroupFragment.snackbar.getView().setVisibility(4);
        // The callback makes the hidden snackbar visible in onShown and takes the padding back off
        // in onDismissed.
        ticketGroupFragment.snackbar.setCallback(new TicketGroupFragment$11(ticketGroupFragment, view));
    }
}
