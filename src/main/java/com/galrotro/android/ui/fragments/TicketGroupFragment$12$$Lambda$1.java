/*
 * Stateless Rx function shared as one instance that passes each TicketGroupWithHistoryMeta to the
 * static _lambda$onMenuItemSelected$422 of TicketGroupFragment$12 and returns its result to the
 * chain.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;

import rx.functions.Func1;

final class TicketGroupFragment$12$$Lambda$1 implements Func1 {
    private static final TicketGroupFragment$12$$Lambda$1 instance = new TicketGroupFragment$12$$Lambda$1();

    private TicketGroupFragment$12$$Lambda$1() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public final Object call(Object obj) {
        return TicketGroupFragment$12._lambda$onMenuItemSelected$422((TicketGroupWithHistoryMeta) obj);
    }
}
