/*
 * Rx function that maps a pair of a Boolean flag and a second value to an observable of a market
 * paired with that same second value; when the flag is false it skips the lookup and emits a null
 * market at once.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.listing.MarketsHolder;
import com.galrotro.java.util.Tuple2;

import rx.Observable;
import rx.functions.Func1;

final class TicketGroupFragment$$Lambda$12 implements Func1 {
    private final TicketGroupFragment fragment;

    TicketGroupFragment$$Lambda$12(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public final Object call(Object obj) {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        Tuple2 tuple = (Tuple2) obj;
        if (((Boolean) tuple.first).booleanValue()) {
            MarketsHolder marketsHolder = ticketGroupFragment.marketsController.marketsWithCsInfoAndCharacteristics();
            // The errors stream is turned into failing observables and merged with the markets
            // stream, so whichever emits first wins; take(1) keeps one market list, which
            // TicketGroupFragment$$Lambda$22 searches by name.
            return Observable.merge(marketsHolder.markets, marketsHolder.errors.flatMap(TicketGroupFragment$$Lambda$21.lambdaFactory$())).take(1).flatMap(new TicketGroupFragment$$Lambda$22(ticketGroupFragment, tuple));
        }
        return Observable.just(new Tuple2(null, tuple.second));
    }
}
