/*
 * Runnable that sets the pager up for its entrance: it moves the pager one width to the right,
 * makes it visible, gives it a negative page margin and attaches the adapter.
 */
package com.galrotro.android.ui.fragments;

final class TicketGroupFragment$$Lambda$3 implements Runnable {
    private final TicketGroupFragment fragment;

    private TicketGroupFragment$$Lambda$3(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public static Runnable lambdaFactory$(TicketGroupFragment ticketGroupFragment) {
        return new TicketGroupFragment$$Lambda$3(ticketGroupFragment);
    }

    public final void run() {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        // Runs only while the fragment is resumed, so a delayed run after pause leaves the pager
        // untouched.
        if (ticketGroupFragment.isResumed()) {
            ticketGroupFragment.pager.setTranslationX((float) ticketGroupFragment.pager.getWidth());
            ticketGroupFragment.pager.setVisibility(0);
            // A negative margin of 1.5 times a dimension makes adjacent pages overlap; a 15 px
            // dimension gives -22.5, which the int cast truncates toward zero to -22.
            ticketGroupFragment.pager.setPageMargin((int) (((float) (-ticketGroupFragment.getResources().getDimensionPixelSize(2131362092))) * 1.5f));
            ticketGroupFragment.pager.setAdapter(ticketGroupFragment.ticketGroupAdapter);
        }
    }
}
