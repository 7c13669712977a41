/*
 * Rx action bound to a TicketGroupFragment$1 instance: for each PDF uri it passes "Launch PDF "
 * plus the uri to logger.d under the fragment's TAG, then starts the activity built by
 * IntentFactory.getPdfIntent.
 */
package com.galrotro.android.ui.fragments;

import android.net.Uri;

import com.galrotro.android.IntentFactory;

import rx.functions.Action1;

final class TicketGroupFragment$1$$Lambda$2 implements Action1 {
    private final TicketGroupFragment$1 listener;

    TicketGroupFragment$1$$Lambda$2(TicketGroupFragment$1 listener) {
        this.listener = listener;
    }

    public final void call(Object obj) {
        TicketGroupFragment$1 listener = this.listener;
        Uri uri = (Uri) obj;
        listener.fragment.logger.d(TicketGroupFragment.TAG, "Launch PDF " + uri);
        // Fragment.startActivity needs the fragment to be attached to an activity when the uri
        // arrives.
        listener.fragment.startActivity(IntentFactory.getPdfIntent(uri));
    }
}
