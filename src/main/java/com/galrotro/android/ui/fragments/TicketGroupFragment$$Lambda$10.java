/*
 * Runnable that reveals the pager and its indicator by fading both in and sliding the pager back
 * to its resting x position, then records on the fragment that the pager has been shown.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.ui.animation.MultipleAnimator;

final class TicketGroupFragment$$Lambda$10 implements Runnable {
    private final TicketGroupFragment fragment;

    private TicketGroupFragment$$Lambda$10(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public static Runnable lambdaFactory$(TicketGroupFragment ticketGroupFragment) {
        return new TicketGroupFragment$$Lambda$10(ticketGroupFragment);
    }

    public final void run() {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        // With no activity or no pager pages yet, nothing is animated and hasShownPager stays
        // false.
        if (ticketGroupFragment.getActivity() != null && ticketGroupFragment.pager.getChildCount() > 0) {
            // The alpha step applies to both views; the chained step moves only the pager to
            // translationX 0, undoing the one-width offset set by TicketGroupFragment$$Lambda$3.
            MultipleAnimator.animate(ticketGroupFragment.pagerIndicator, ticketGroupFragment.pager).alpha(1.0f).withLayer().chainAnimationWith(ticketGroupFragment.pager).translationX(0.0f).startAll();
            ticketGroupFragment.hasShownPager = true;
        }
    }
}
