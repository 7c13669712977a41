/*
 * Click listener that opens the FAQ address through ChromeUtils and falls back to an error message
 * when the launch reports failure.
 */
package com.galrotro.android.ui.fragments;

import android.view.View;

import com.galrotro.android.constants.Constants;
import com.galrotro.android.utilities.ChromeUtils;

final class TicketGroupFragment$$Lambda$16 implements View.OnClickListener {
    private final TicketGroupFragment fragment;

    private TicketGroupFragment$$Lambda$16(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public static View.OnClickListener lambdaFactory$(TicketGroupFragment ticketGroupFragment) {
        return new TicketGroupFragment$$Lambda$16(ticketGroupFragment);
    }

    public final void onClick(View view) {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        // A false result from launchGeneralWebIntent is taken as failure, and the fragment then
        // reports it with a string resource through showError, so the click does not go without
        // feedback.
        if (!ChromeUtils.launchGeneralWebIntent(ticketGroupFragment.getActivity(), Constants.Urls.FAQ, null)) {
            ticketGroupFragment.showError(2131296663);
        }
    }
}
