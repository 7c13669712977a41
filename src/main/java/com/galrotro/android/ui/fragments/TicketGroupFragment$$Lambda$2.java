/*
 * Toolbar menu listener that passes each overflow item click to the fragment's
 * onOverflowMenuItemSelected.
 */
package com.galrotro.android.ui.fragments;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class TicketGroupFragment$$Lambda$2 implements Toolbar.OnMenuItemClickListener {
    private final TicketGroupFragment fragment;

    private TicketGroupFragment$$Lambda$2(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public static Toolbar.OnMenuItemClickListener lambdaFactory$(TicketGroupFragment ticketGroupFragment) {
        return new TicketGroupFragment$$Lambda$2(ticketGroupFragment);
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The boolean goes straight back to the toolbar, where true means the click was handled
        // and false lets it be handled elsewhere.
        return this.fragment.onOverflowMenuItemSelected(menuItem);
    }
}
