/*
 * Runnable that shows a snackbar on the fragment's coordinator layout with an action that
 * resubscribes the ticket group, then recolors the snackbar background and message text from color
 * resources.
 */
package com.galrotro.android.ui.fragments;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.galrotro.maps.R;

final class TicketGroupFragment$$Lambda$8 implements Runnable {
    private final TicketGroupFragment fragment;

    private TicketGroupFragment$$Lambda$8(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public static Runnable lambdaFactory$(TicketGroupFragment ticketGroupFragment) {
        return new TicketGroupFragment$$Lambda$8(ticketGroupFragment);
    }

    public final void run() {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        // The action listener comes from TicketGroupFragment$$Lambda$23, which calls
        // subscribeTicketGroup(false) on tap.
        final Snackbar snackbar = Snackbar.make(ticketGroupFragment.layoutCoordinator, 2131296639, -2).setAction(2131297062, TicketGroupFragment$$Lambda$23.lambdaFactory$(ticketGroupFragment));
        snackbar.show();
        // Colors are applied after show() on the snackbar's own view, and the message is found by
        // R.id.snackbar_text, so only the message text, not the action button, gets the text
        // color.
        View view = snackbar.getView();
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        view.setBackgroundColor(ContextCompat.getColor(ticketGroupFragment.getContext(), 2131624168));
        textView.setTextColor(ContextCompat.getColor(ticketGroupFragment.getContext(), 2131624169));
    }
}
