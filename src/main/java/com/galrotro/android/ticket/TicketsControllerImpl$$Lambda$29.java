/*
 * Ignores its input and returns authController.accessToken(), so a flatMap over any trigger
 * carries on with the current access token.
 */
package com.galrotro.android.ticket;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$29 implements Func1 {
    private final TicketsControllerImpl arg$1;

    TicketsControllerImpl$$Lambda$29(TicketsControllerImpl ticketsControllerImpl) {
        this.arg$1 = ticketsControllerImpl;
    }

    public Object call(Object obj) {
        return this.arg$1.authController.accessToken();
    }
}
