/*
 * Click listener that calls the fragment's subscribeTicketGroup with false;
 * TicketGroupFragment$$Lambda$8 uses it as its snackbar action.
 */
package com.galrotro.android.ui.fragments;

import android.view.View;

final class TicketGroupFragment$$Lambda$23 implements View.OnClickListener {
    private final TicketGroupFragment fragment;

    private TicketGroupFragment$$Lambda$23(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public static View.OnClickListener lambdaFactory$(TicketGroupFragment ticketGroupFragment) {
        return new TicketGroupFragment$$Lambda$23(ticketGroupFragment);
    }

    public final void onClick(View view) {
        this.fragment.subscribeTicketGroup(false);
    }
}
