/*
 * Requests ticket groups from apiV2 with an access token, a fixed 10, the int captured at
 * construction and two false flags, then turns the call into an Observable through CallMapper.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.util.rx.CallMapper;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$28 implements Func1 {
    private final TicketsControllerImpl arg$1;
    private final int arg$2;

    TicketsControllerImpl$$Lambda$28(TicketsControllerImpl ticketsControllerImpl, int i) {
        this.arg$1 = ticketsControllerImpl;
        this.arg$2 = i;
    }

    public Object call(Object obj) {
        return CallMapper.fromCallCompat(this.arg$1.apiV2.ticketGroups((AccessToken) obj, 10, this.arg$2, false, false)).toObservable();
    }
}
