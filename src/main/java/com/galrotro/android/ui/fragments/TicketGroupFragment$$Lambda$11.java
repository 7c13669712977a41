/*
 * Runnable that pushes the fragment's current ticket view group into the pager adapter, refreshes
 * it, then pulls the pager back if the refresh removed the page it was on.
 */
package com.galrotro.android.ui.fragments;

final class TicketGroupFragment$$Lambda$11 implements Runnable {
    private final TicketGroupFragment fragment;

    private TicketGroupFragment$$Lambda$11(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public static Runnable lambdaFactory$(TicketGroupFragment ticketGroupFragment) {
        return new TicketGroupFragment$$Lambda$11(ticketGroupFragment);
    }

    public final void run() {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        // The group is assigned before notifyDataSetChanged so that the refresh and the getCount
        // checks below see the new data.
        ticketGroupFragment.ticketGroupAdapter.ticketViewGroup = ticketGroupFragment.ticketViewGroup;
        ticketGroupFragment.ticketGroupAdapter.notifyDataSetChanged();
        // Keep the pager on a page that still exists after the update
        if (ticketGroupFragment.pager.getCurrentItem() >= ticketGroupFragment.ticketGroupAdapter.getCount()) {
            // Example: on item 4 with the adapter now reporting 3 pages, the pager scrolls
            // smoothly to item 2.
            ticketGroupFragment.pager.setCurrentItem(ticketGroupFragment.ticketGroupAdapter.getCount() - 1, true);
        }
    }
}
