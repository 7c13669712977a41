/*
 * Given an access token, requests ticket groups from apiV2 and turns the call into an Observable
 * through CallMapper.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.util.rx.CallMapper;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$20 implements Func1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$20(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.arg$1;
        // Passes a fixed 1000 and 1 and two true flags, unlike the request in
        // TicketsControllerImpl$$Lambda$28, which passes 10, a captured int and two false flags.
        return CallMapper.fromCallCompat(ticketsControllerImpl.apiV2.ticketGroups((AccessToken) obj, 1000, 1, true, true)).toObservable();
    }
}
