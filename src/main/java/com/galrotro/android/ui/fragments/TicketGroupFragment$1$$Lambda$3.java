/*
 * Rx error action bound to a TicketGroupFragment$1 instance: it passes the failure to logger.e
 * with the fragment's TAG, then shows an error message through showError.
 */
package com.galrotro.android.ui.fragments;

import rx.functions.Action1;

final class TicketGroupFragment$1$$Lambda$3 implements Action1 {
    private final TicketGroupFragment$1 listener;

    TicketGroupFragment$1$$Lambda$3(TicketGroupFragment$1 listener) {
        this.listener = listener;
    }

    public final void call(Object obj) {
        TicketGroupFragment$1 listener = this.listener;
        Throwable th = (Throwable) obj;
        listener.fragment.logger.e(TicketGroupFragment.TAG, "Error loading PDF", th);
        // getResources() needs an attached fragment; the message is resolved here and handed to
        // showError as text rather than as a resource id.
        listener.fragment.showError(listener.fragment.getResources().getString(2131296678));
    }
}
