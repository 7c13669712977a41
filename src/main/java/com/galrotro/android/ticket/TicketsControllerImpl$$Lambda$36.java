/*
 * Given an access token, asks apiV2 for ticketGroupWithHistory using the string captured as arg$2,
 * and turns the call into an Observable through CallMapper so it fits the surrounding chain.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.util.rx.CallMapper;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$36 implements Func1 {
    private final TicketsControllerImpl arg$1;
    private final String arg$2;

    TicketsControllerImpl$$Lambda$36(TicketsControllerImpl ticketsControllerImpl, String str) {
        this.arg$1 = ticketsControllerImpl;
        this.arg$2 = str;
    }

    public Object call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.arg$1;
        return CallMapper.fromCallCompat(ticketsControllerImpl.apiV2.ticketGroupWithHistory((AccessToken) obj, this.arg$2)).toObservable();
    }
}
